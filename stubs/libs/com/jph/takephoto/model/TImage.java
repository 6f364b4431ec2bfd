// Stand-in for TakePhoto's com.jph.takephoto.model.TImage: a picked image, by its file path.
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
