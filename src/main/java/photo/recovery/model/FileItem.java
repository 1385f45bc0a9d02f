/*
 * Holds a file path with a selection flag; its string form is just the path.
 */
package photo.recovery.model;

public class FileItem {
    public String path;
    public boolean selected;

    public FileItem(String _path, boolean _selected) {
        this.path = _path;
        this.selected = _selected;
    }

    @Override
    public String toString() {
        return this.path.toString();
    }
}
