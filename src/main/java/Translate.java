/** Told by Common when the language changes. */
public interface Translate {
  void translate();
}
