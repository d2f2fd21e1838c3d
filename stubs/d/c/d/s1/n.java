// Stand-in for the ad SDK (obfuscated names kept): a placement.
package d.c.d.s1;

public class n {
}
