package com.caldario.learnanewlanguage.ui.learned

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources

fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

/** Lets go of the adapter and layout manager, which the screen keeps for its next view. */
fun RecyclerView.releaseRecyclerView() {
    adapter = null
    layoutManager = null
}

/** This view goes back one screen, [home] back to the home screen. */
fun View.setupNavigation(home: View) {
    setOnClickListener { it.findNavController().navigateUp() }
    home.setOnClickListener { it.findNavController().popBackStack(IdResources.homeFragment, false) }
}
