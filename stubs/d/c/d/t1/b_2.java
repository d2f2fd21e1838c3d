// Stand-in for the ad SDK (obfuscated names kept): the banner listener.
package d.c.d.t1;

import d.c.d.q1.c_2;

public interface b_2 {
    /** Loaded. */
    void e();

    /** Load failed. */
    void a(c_2 error);

    void a();

    void b();

    void c();

    void d();
}
