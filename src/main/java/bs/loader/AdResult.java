package bs.loader;

/** A loaded ad as handed to a result listener: the loader that holds it. */
public interface AdResult {
}
