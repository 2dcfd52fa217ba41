// Stand-in for CircleDialog's com.mylhyl.circledialog.params.DialogParams: the dialog-wide
// settings a caller may change through CircleDialog.Builder.configDialog.
package com.mylhyl.circledialog.params;

public class DialogParams {

    /** Whether the back key (and a touch outside) closes the dialog. */
    public boolean cancelable = true;
}
