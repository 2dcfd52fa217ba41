// Stand-in for CircleDialog's com.mylhyl.circledialog.callback.ConfigDialog.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {

    void onConfig(DialogParams params);
}
