/*
 * Builds one ViewPager page per Instruction. Each page inflates the same item layout and fills its
 * image, title and HTML description from the instruction. It then shows or hides extra views
 * according to its position. setInstructions swaps in the list and notifies the pager, and
 * getCount follows that list. The pager calls instantiateItem and destroyItem to add and remove
 * pages in its container. Taps on visible extras reach the caller through the three constructor
 * lambdas.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.local.model.Instruction
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible

class VirtuolInstructionPagerAdapter(
    private val context: Context,
    private val shareUrlListener: () -> Unit,
    private val clickLoginListener: () -> Unit,
    private val startActivationListener: () -> Unit
) : PagerAdapter() {

    /**
     * Starts empty, so getCount is 0 and no page is built until setInstructions replaces this
     * reference with a supplied list.
     */
    private var instructions: List<Instruction> = mutableListOf()


    /**
     * Position must be below instructions.size because it indexes the list directly; the view
     * added to the container is also the object returned as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val instruction = instructions[position]

        // Inflated without attaching because PagerAdapter expects instantiateItem itself to add
        // the page to the container, which happens just before returning.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_virtuol_instruction, container, false) as ViewGroup

        // instruction.image is passed as a drawable resource id.
        view.findViewById<AppCompatImageView>(ViewIds.image_view_virtuol_instruction)
            .setImageDrawable(ContextCompat.getDrawable(context, instruction.image))

        view.findViewById<MaterialTextView>(ViewIds.text_view_virtuol_tittle).text =
            instruction.title

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24, so older
        // releases fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.findViewById<MaterialTextView>(ViewIds.text_view_virtuol_message).text = Html.fromHtml(
                instruction.desc,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            view.findViewById<MaterialTextView>(ViewIds.text_view_virtuol_message).text = Html.fromHtml(
                instruction.desc
            )
        }

        val layout: ConstraintLayout = view.findViewById(R.id.constraint_layout_view)
        // This set is only used on the position-3 page, where it starts as a copy of the inflated
        // constraints.
        val set: ConstraintSet = ConstraintSet()


        // Every branch sets all five optional views, so a page's look depends only on its
        // position. Position 0 adds the computer card to the image. Position 3 replaces the image
        // with the check icon, activation button and login row. Position 1 and any other position
        // show the image alone.
        when (position) {

            /**
             * 1st Screen
             */
            0 -> {
                view.findViewById<MaterialCardView>(ViewIds.card_view_virtuol_instruction_computer)
                    .setVisible()

                view.findViewById<AppCompatImageView>(ViewIds.image_view_virtuol_instruction)
                    .setVisible()

                view.findViewById<MaterialButton>(ViewIds.button_start_activation).setGone()

                //Login screen
                view.findViewById<LinearLayoutCompat>(ViewIds.linear_layout_login).setGone()

                //Check visibility
                view.findViewById<AppCompatImageView>(ViewIds.image_view_check).setGone()
            }

            1 -> {

                view.findViewById<MaterialCardView>(ViewIds.card_view_virtuol_instruction_computer)
                    .setGone()

                view.findViewById<AppCompatImageView>(ViewIds.image_view_virtuol_instruction)
                    .setVisible()

                view.findViewById<MaterialButton>(ViewIds.button_start_activation).setGone()

                //Login screen
                view.findViewById<LinearLayoutCompat>(ViewIds.linear_layout_login).setGone()

                //Check visibility
                view.findViewById<AppCompatImageView>(ViewIds.image_view_check).setGone()
            }

            /**
             * Shows the check icon, the activation button and the login option
             */
            3 -> {
                view.findViewById<AppCompatImageView>(ViewIds.image_view_virtuol_instruction)
                    .setGone()

                view.findViewById<AppCompatImageView>(ViewIds.image_view_check)
                    .setVisible()


                view.findViewById<MaterialCardView>(ViewIds.card_view_virtuol_instruction_computer)
                    .setGone()


                view.findViewById<MaterialButton>(ViewIds.button_start_activation)
                    .setVisible()

                //Login screen
                view.findViewById<LinearLayoutCompat>(ViewIds.linear_layout_login).setVisible()


                // clone must come before connect so the layout's other constraints survive
                // applyTo. The new top margin is the _32sdp dimension in pixels, truncated to Int.
                set.clone(layout)

                // Places the title below the check icon
                set.connect(
                    R.id.text_view_virtuol_tittle,
                    ConstraintSet.TOP,
                    R.id.image_view_check,
                    ConstraintSet.BOTTOM,
                    context.resources.getDimension(R.dimen._32sdp).toInt()
                )

                set.applyTo(layout)
            }

            else -> {
                view.findViewById<MaterialCardView>(ViewIds.card_view_virtuol_instruction_computer)
                    .setGone()

                view.findViewById<AppCompatImageView>(ViewIds.image_view_virtuol_instruction)
                    .setVisible()

                view.findViewById<MaterialButton>(ViewIds.button_start_activation).setGone()

                //Login screen
                view.findViewById<LinearLayoutCompat>(ViewIds.linear_layout_login).setGone()

                //Check visibility
                view.findViewById<AppCompatImageView>(ViewIds.image_view_check).setGone()
            }
        }

        // Listeners are set on every page, but only views left visible can be tapped: the share
        // card on page 0, and the login row and activation button on page 3.
        view.findViewById<MaterialCardView>(ViewIds.card_view_virtuol_instruction_computer)
            .setOnClickListener {
                shareUrlListener.invoke()
            }

        view.findViewById<LinearLayoutCompat>(ViewIds.linear_layout_login).setOnClickListener {
            clickLoginListener.invoke()
        }


        view.findViewById<MaterialButton>(ViewIds.button_start_activation).setOnClickListener {
            startActivationListener.invoke()
        }


        container.addView(view)

        return view
    }

    override fun getCount(): Int = instructions.size

    /**
     * True only for the exact view that instantiateItem returned as the page key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the inflated view as the key.
        container.removeView(`object` as View)
    }

    fun setInstructions(instructionList: List<Instruction>) {
        this.instructions = instructionList
        // Makes the ViewPager read getCount again; getItemPosition is not overridden, so the
        // PagerAdapter default keeps pages already built as they are.
        this.notifyDataSetChanged()
    }

}
