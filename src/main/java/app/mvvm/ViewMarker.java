package app.mvvm;

/**
 * Marker interface.
 */
public interface ViewMarker {}
