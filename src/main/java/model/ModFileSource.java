/*
 * Holds one catalogue entry's fields behind read-only accessors; url() and getPath() return the
 * same field.
 */
package model;

/**
 * One mod of the catalogue: its title, description and the URL of its file (path). The file is
 * saved under the last segment of that URL.
 */
public class ModFileSource {

    /**
     * Nothing here assigns these fields, so a plainly constructed instance returns null from every
     * accessor.
     */
    private String title;
    private String description;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    /** The URL the mod file is downloaded from. */
    public String url() {
        return path;
    }
}
