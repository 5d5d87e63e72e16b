// Stand-in for media3's SEI reader holding its caption outputs.
package options;

public final class Options {
    public Object config;
}
