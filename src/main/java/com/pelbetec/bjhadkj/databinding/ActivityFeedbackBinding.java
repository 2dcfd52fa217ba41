/*
 * Holds the feedback form's submit button, input count label, and phone and remark edit fields,
 * each set once by the constructor from views the generated subclass finds by id.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_feedback layout that exposes the views FeedbackActivity reads.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * Bound from the view with id btCommit, not from an id named commitButton.
   */
  @NonNull
  public final Button commitButton;

  @NonNull
  public final TextView inputNumberText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText remarkEdit;

  /**
   * The subclass passes the views in slot order 1 to 4, with 0 local fields.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitButton,
      TextView inputNumberText,
      EditText phoneEdit,
      EditText remarkEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.inputNumberText = inputNumberText;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
  }
}
