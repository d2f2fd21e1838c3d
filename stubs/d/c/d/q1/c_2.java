// Stand-in for the ad SDK (obfuscated names kept): an error.
package d.c.d.q1;

public class c_2 {
    private final String mMessage;

    public c_2(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}
