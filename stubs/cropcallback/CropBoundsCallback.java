// Stand-in for uCrop (com.yalantis.ucrop), which can't be had here. Written from the crop-rect
// animation listeners in cyrorix/; only the members they use, under the names they use.
package cropcallback;

/** Told about the bounds of the image being cropped. */
public interface CropBoundsCallback {
}
