// Stand-in for CircleDialog's com.mylhyl.circledialog.view.listener.OnButtonClickListener.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnButtonClickListener {

    /** Returns true to close the dialog after the click. */
    boolean onClick(View v);
}
