// Stand-in for a Pigeon reply box of the Maps plug-in: an int tag.
package replies;

public final class Reply {
    public final int value;

    public Reply(int value) {
        this.value = value;
    }
}
