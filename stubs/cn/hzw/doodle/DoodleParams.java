// Stand-in for the Doodle library's cn.hzw.doodle.DoodleParams (not served by Maven Central): the
// parameters of the doodle screen; `mImagePath` is the path of the image to draw on.
package cn.hzw.doodle;

public class DoodleParams {
    public String mImagePath;
}
