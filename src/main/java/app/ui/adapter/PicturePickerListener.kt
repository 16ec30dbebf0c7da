package app.ui.adapter

/**
 * Callbacks for removing a picture at a position and for asking to add a new one.
 */
interface PicturePickerListener {
    fun onItemRemove(position: Int)
    fun onAddPicture()
}
