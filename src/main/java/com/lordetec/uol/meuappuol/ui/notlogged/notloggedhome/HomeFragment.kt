package com.lordetec.uol.meuappuol.ui.notlogged.notloggedhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lordetec.uol.meuappuol.R

/**
 * Start destination of the not-logged menu: the rotating title over the activity's video and the
 * sign-in button (its onClick, abrirTelaDeLogin, is MenuNotLoggedActivity's).
 */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_not_logged, container, false)

    /** Called by MenuNotLoggedActivity as the video plays. */
    fun updateTitle(title: String) {
        view?.findViewById<TextView>(R.id.text_home_title)?.text = title
    }
}
