/*
 * Shows a list of city names in a RecyclerView, one row per string, and passes the name of a
 * tapped row to the listener given at construction.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.binding.CitySearchItemBinding

class CityAdapter(val listener: (String) -> Unit) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {
    private val cities = arrayListOf<String>()
    lateinit var context: Context

    /**
     * Copies the given names into the adapter's own list, so later changes to the caller's list do
     * not show until setItems is called again. Every row is then redrawn.
     */
    fun setItems(newList: ArrayList<String>) {
        cities.clear()
        cities.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        cities[position]?.let { holder.bindCity(it, listener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        context = parent.context
        return CityViewHolder(
            CitySearchItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    inner class CityViewHolder(private val binding: CitySearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCity(cityName: String, listener: (String) -> Unit) {
            binding.titleText.text = cityName
            // The click handler is replaced on each bind, so a recycled row always reports the
            // name it currently shows.
            itemView.setOnClickListener {
                listener(cityName)
            }
        }
    }
}
