// Stand-in for the ad SDK (obfuscated names kept): a banner size.
package d.c.d;

public class c0 {
    public static final c0 d = new c0();
}
