/*
 * Shows a rating dialog with a row of five stars. Tapping a star fills that star and every star
 * before it, then after a short delay the dialog does one of two things: for four or five stars it
 * opens the app store page and closes, and for one to three stars it swaps the rating panel for a
 * feedback panel. initViews finds the views, wires the close buttons and fills the star list.
 * onItemClick drives the rating branch, and getReason reads the typed feedback. The submit button
 * uses a caller-supplied listener if one was set before initViews ran, and otherwise just
 * dismisses.
 */
package com.norrilor.fast.module.main.ui.dialog

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.norrilor.component.commonres.dialog.BaseDialog
import com.norrilor.fast.R
import com.norrilor.fast.bean.EvaluateStar
import com.norrilor.fast.util.StoreUtils
import adapter.EvaluateStarAdapter
import app.util.CollectionUtils

class EvaluateDialog : BaseDialog(), OnItemClickListener {
    /**
     * Holds the last trimmed text returned by getReason, and is written only there.
     */
    private var reason: String = ""
    /**
     * Count of filled stars, one more than the tapped position, so 0 means no star has been tapped
     * yet.
     */
    private var selectedStars = 0
    private lateinit var feedbackLayout: ConstraintLayout
    private lateinit var evaluateBackground: ConstraintLayout
    /**
     * Read once in initViews, so a listener set by setSubmitClickListener after that point is
     * never attached to the button.
     */
    private var submitClickListener: View.OnClickListener? = null
    private lateinit var reasonInput: EditText
    private lateinit var submitButton: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_evaluate
    }

    override fun initViews(view: View, appDialog: AlertDialog?) {
        isCancelable = true
        appDialog?.setCanceledOnTouchOutside(true)
        reasonInput = view.findViewById(R.id.etReason)
        evaluateBackground = view.findViewById(R.id.main_cl_evaluate_dialog_bg)
        feedbackLayout = view.findViewById(R.id.clFeedback)
        submitButton = view.findViewById(R.id.tvSubmit)
        val starList: RecyclerView = view.findViewById(R.id.rv_stars)
        view.findViewById<TextView>(R.id.tv_submit_top).setOnClickListener(this::dismissFromTop)
        view.findViewById<FrameLayout>(R.id.fl_evaluate).setOnClickListener(this::dismissFromBackground)
        view.findViewById<TextView>(R.id.tv_later).setOnClickListener(this::dismissFromCancel)
        submitButton.setOnClickListener(submitClickListener ?: View.OnClickListener(this::dismissFromSubmit))
        starList.itemAnimator = null
        starList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val stars = ArrayList<EvaluateStar>()
        // Five unselected stars at positions 0 to 4, which onItemClick later fills in.
        for (i in 0..4) {
            val star = EvaluateStar()
            star.isSelected = false
            stars.add(star)
        }
        val adapter = EvaluateStarAdapter()
        adapter.setOnItemClickListener(this as OnItemClickListener)
        starList.adapter = adapter
        adapter.setNewData(stars)
    }

    private fun dismissFromTop(view: View) {
        dismiss()
    }

    private fun dismissFromBackground(view: View) {
        dismiss()
    }

    private fun dismissFromCancel(view: View) {
        dismiss()
    }

    private fun dismissFromSubmit(view: View) {
        dismiss()
    }

    fun getReason(): String {
        // Needs initViews to have run, since reasonInput is lateinit; surrounding whitespace is
        // trimmed, so blank input gives an empty string.
        reason = reasonInput.getText().toString().trim()
        return reason
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = adapter.data as List<EvaluateStar>
        if (!CollectionUtils.isEmpty(list)) {
            val size = list.size
            for (i in 0 until size) {
                val star = list[i]
                // Tapping position 2 fills positions 0, 1 and 2 and clears 3 and 4, so
                // selectedStars becomes 3 and the feedback branch is taken.
                star.isSelected = i <= position
            }
            adapter.notifyDataSetChanged()
            selectedStars = position + 1
            // High ratings go to the store, low ones open the feedback form
            if (selectedStars > 3) {
                // The 300 ms delay keeps the redrawn stars on screen before the dialog closes or
                // changes panel.
                Handler().postDelayed({ openStoreAndDismiss() }, 300L)
            } else {
                Handler().postDelayed({ showFeedbackPanel() }, 300L)
            }
        }
    }

    private fun openStoreAndDismiss() {
        // If the dialog is no longer attached to a context, the store is skipped, but dismiss
        // still runs.
        context?.let { StoreUtils.openStore(it) }
        dismiss()
    }

    private fun showFeedbackPanel() {
        evaluateBackground.visibility = View.GONE
        feedbackLayout.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window as tall as
            // its content, centred.
            dialog?.window?.setLayout(-1, -2)
            dialog?.window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Call this before the dialog's views are created; see submitClickListener.
     */
    fun setSubmitClickListener(listener: View.OnClickListener) {
        submitClickListener = listener
    }
}
