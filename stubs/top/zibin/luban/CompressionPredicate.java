// Stand-in for the image compressor top.zibin.luban (not served by Maven Central): decides
// whether a path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
