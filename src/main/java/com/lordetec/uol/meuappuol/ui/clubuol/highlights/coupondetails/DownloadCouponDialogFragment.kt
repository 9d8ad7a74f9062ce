/*
 * Shows the coupon-download confirmation layout and, when its OK button is pressed, records a
 * "download_completo" analytics event tagged "CBAB" and then dismisses itself. The layout is named
 * both in onCreateView and in getLayoutId, so the two must stay the same. Instances come from
 * newInstance, which attaches an empty arguments bundle.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.text.setOnClickAction
import com.lordetec.uol.meuappuol.ui.clubuol.ClubBaseFragment

class DownloadCouponDialogFragment : ClubBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_download_coupon, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_download_coupon
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() is safe here because onViewCreated runs after the view exists, and it
        // returns the same view passed in.
        requireView().findViewById<View>(ViewIds.btn_download_ok).setOnClickAction {
            // The call is null-safe, so if the fragment is detached the event is skipped but
            // dismiss() still runs.
            context?.trackEvent(
                "download_completo",
                featureTag = "CBAB"
            )
            dismiss()
        }
    }

    companion object {
        fun newInstance(): DownloadCouponDialogFragment {
            val args = Bundle()
            val fragment = DownloadCouponDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
