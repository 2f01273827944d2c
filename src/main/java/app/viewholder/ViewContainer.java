package app.viewholder;

/** Something that holds a view; ViewWrapper holds a single one. */
public interface ViewContainer {
}
