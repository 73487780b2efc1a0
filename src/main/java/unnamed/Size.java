/*
 * Holds a mutable width and height whose setters return the same instance, so calls chain, as in
 * new Size(1, 2).setWidth(3).setHeight(4).
 */
package unnamed;

public class Size {

    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public Size setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

}
