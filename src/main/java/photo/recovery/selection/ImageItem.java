/*
 * Pairs an image path with the selected flag that ImageGridAdapter reads and flips.
 */
package photo.recovery.selection;

public class ImageItem {
    public String path;
    public boolean selected;

    public ImageItem(String _path, boolean _selected) {
        this.path = _path;
        this.selected = _selected;
    }
}
