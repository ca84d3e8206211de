/*
 * Makes a RecyclerView item animator that fades items in when added and out when removed, using
 * animations loaded from resources. It reports the lengths of those resource animations as the add
 * and remove durations, so the default timing matches the fades.
 */
package com.norroria.welreza.client.android.ui.shared.animator

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R

class FadeInItemAnimator(context: Context) : DefaultItemAnimator() {

    /**
     * Each animation is loaded once and shared: every added or removed item starts the same
     * Animation instance.
     */
    private val fadeInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_short)
    private val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_short)

    override fun onAddStarting(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.startAnimation(fadeInAnimation)
    }

    override fun getAddDuration(): Long {
        return fadeInAnimation.duration
    }

    override fun getRemoveDuration(): Long {
        return fadeOutAnimation.duration
    }

    override fun onRemoveStarting(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.startAnimation(fadeOutAnimation)
    }
}
