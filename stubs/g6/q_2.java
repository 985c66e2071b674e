// Stand-in for a material library's end icon part (obfuscated name g6.q_2): see README.
package g6;

public class q_2 {
    public int clicks;

    // Handles an end-icon click.
    public void u() {
        clicks++;
    }
}
