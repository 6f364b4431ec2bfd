// Stand-in for TakePhoto's com.jph.takephoto.model.CropOptions. Cropping is the device's and is not
// rebuilt here: the options are taken and the picked image is used whole.
package com.jph.takephoto.model;

public class CropOptions {

    private CropOptions() {
    }

    public static class Builder {

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
