/*
 * Shows each value of a String map as one item in a list. setData must run before the first bind,
 * because it fills the lateinit key array. That array is copied from the map's keys in HashMap
 * iteration order, and each position is looked up through it.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productvariation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.binding.SpecsItemBinding

class VariationSpecsAdapter(context: Context) : RecyclerView.Adapter<VariationSpecsAdapter.SpecViewHolder>() {

    private var dataMap: HashMap<String, String> = HashMap()
    /**
     * Fixes item positions at setData time; reading it before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mKeys: Array<String>
    /**
     * Overwritten by every onCreateViewHolder call, so it only holds the latest row; binding uses
     * holder.binding instead.
     */
    lateinit var binding: SpecsItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SpecViewHolder {
        binding = SpecsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return SpecViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecViewHolder, i: Int) {
        val key = mKeys[i]
        // getValue cannot miss here, because mKeys was taken from this same map in setData.
        val value = dataMap.getValue(key)

        holder.binding.specText.setText(value)
    }

    fun setData(data: HashMap<String, String>) {
        dataMap = data
        mKeys = dataMap.keys.toTypedArray()
    }

    override fun getItemCount(): Int {
        return dataMap.size
    }

    override fun getItemViewType(i: Int): Int {
        return i
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    inner class SpecViewHolder(val binding: SpecsItemBinding) : RecyclerView.ViewHolder(binding.root)

}
