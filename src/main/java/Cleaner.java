/** Told by Common to clear its fields, as on logout. */
public interface Cleaner {
  void cleaning();
}
