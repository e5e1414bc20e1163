/*
 * Callbacks for a confirmation dialog: one for confirming and one for cancelling.
 */
package com.pi.photoEditor.interfaces;

public interface AlertDialogConfirmation {

    public void onDialogConfirmation();
    public void onCancel();
}
