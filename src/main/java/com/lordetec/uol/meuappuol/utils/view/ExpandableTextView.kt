/*
 * Animates a TextView's height between its XML line limit and its full text height. expand()
 * measures both heights and animates upward, storing the limited height for collapse() to animate
 * back to. isExpanded and isAnimating keep the two calls alternating, so a call made mid-animation
 * or in the wrong state returns false and does nothing. Listeners hear only the start of each
 * transition. A zero line limit makes onMeasure give the collapsed view zero height.
 */
package com.lordetec.uol.meuappuol.utils.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.lordetec.uol.meuappuol.R

class ExpandableTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : TextView(context, attrs, defStyle) {

    /**
     * Captured from maxLines after the superclass has applied the XML attributes; a negative value
     * disables both animations.
     */
    private val collapsedMaxLines: Int

    var isExpanded: Boolean = false
        private set

    /**
     * Milliseconds, taken from the animation_duration attribute or 750 when absent.
     */
    var animationDuration: Long

    var expandInterpolator: TimeInterpolator? = null
    private var collapseInterpolator: TimeInterpolator? = null
    private val listeners: MutableList<ExpansionListener>

    /**
     * Height under the collapsed line limit, measured in expand(); despite its name, it is
     * collapse()'s end height.
     */
    private var expandedHeight: Int = 0
    private var isAnimating: Boolean = false

    init {
        this.listeners = ArrayList()
        this.expandInterpolator = AccelerateDecelerateInterpolator()
        this.collapseInterpolator = AccelerateDecelerateInterpolator()

        val values = context.obtainStyledAttributes(
                attrs, R.styleable.ExpandableTextView, defStyle, 0)

        animationDuration = values.getInt(R.styleable.ExpandableTextView_animation_duration,
                DEFAULT_ANIMATION_DURATION).toLong()

        values.recycle()

        this.collapsedMaxLines = maxLines
    }


    /**
     * Runs only while isExpanded is true and nothing is animating, and returns false otherwise. It
     * animates from the current height to the expandedHeight stored by expand(), then restores
     * collapsedMaxLines and clears isExpanded.
     */
    fun collapse(): Boolean {
        if (!isExpanded || isAnimating || collapsedMaxLines < 0) {
            return false
        }

        notifyCollapseStart()

        // After expand() has finished, measuredHeight is the full height, so despite its name this
        // is the animation's start.
        val collapsedHeight = measuredHeight
        isAnimating = true

        val animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight)
        // On every frame, setHeight pins both the minimum and maximum height in pixels, overriding
        // the line-based measurement.
        animator.addUpdateListener { valueAnimator -> setHeight(valueAnimator.animatedValue as Int) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isExpanded = false
                isAnimating = false

                // Restores the line limit and returns the height to wrap-content, so later text
                // changes resize the view.
                setMaxLines(collapsedMaxLines)
                val layoutParams = layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)
            }
        })

        animator.interpolator = collapseInterpolator
        animator.setDuration(animationDuration).start()
        return true
    }

    fun expand(): Boolean {
        if (isExpanded || isAnimating || collapsedMaxLines < 0) {
            return false
        }

        notifyExpandStart()

        val expandedHeightSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The UNSPECIFIED height yields the natural height under the current line limit; that
        // height is stored in expandedHeight and used as this animation's start and collapse()'s
        // target.
        this.measure(expandedHeightSpec, heightSpec)

        expandedHeight = measuredHeight

        isAnimating = true
        // Lifting the limit before the second measurement gives the full text height as the
        // animation target.
        maxLines = Integer.MAX_VALUE
        val widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        this.measure(widthSpec, heightSpec)
        val collapsedMeasuredHeight = measuredHeight

        val animator = ValueAnimator.ofInt(expandedHeight, collapsedMeasuredHeight)
        animator.addUpdateListener { valueAnimator -> setHeight(valueAnimator.animatedValue as Int) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Undoes the pixel limits left by setHeight, so the expanded view wraps all its
                // text.
                maxHeight = Integer.MAX_VALUE
                minHeight = 0
                val layoutParams = layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)
                isExpanded = true
                isAnimating = false
            }
        })

        animator.interpolator = expandInterpolator
        animator.setDuration(animationDuration).start()
        return true
    }

    private fun notifyExpandStart() {
        for (expansionListener in listeners) {
            expansionListener.onExpandStart(this)
        }
    }

    private fun notifyCollapseStart() {
        for (expansionListener in listeners) {
            expansionListener.onCollapseStart(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // Zero height is forced only while idle and collapsed with a zero-line limit; during
        // either animation the height of each frame is left to setHeight.
        if (collapsedMaxLines == 0 && !isExpanded && !isAnimating) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }


    /**
     * Sets both directions at once; collapseInterpolator has no other public setter.
     */
    fun setInterpolator(interpolator: TimeInterpolator) {
        this.expandInterpolator = interpolator
        this.collapseInterpolator = interpolator
    }

    /**
     * Callbacks fire before the animation starts, only after the state checks pass.
     */
    interface ExpansionListener {
        fun onExpandStart(v: ExpandableTextView)
        fun onCollapseStart(v: ExpandableTextView)
    }

    companion object {
        private val DEFAULT_ANIMATION_DURATION = 750
    }

}
