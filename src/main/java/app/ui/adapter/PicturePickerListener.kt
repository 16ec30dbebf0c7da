package app.ui.adapter

/**
 * Callbacks for previewing the picture at a position and for asking to add a new one.
 */
interface PicturePickerListener {
    fun onPreviewPicture(position: Int)
    fun onAddPicture()
}
