package app.editor.views;

/**
 * Takes whatever view is being edited out of edit mode.
 */
public interface EditableViewCallback {

    void clearSelection();
}
