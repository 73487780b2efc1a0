package unnamed;

/** Listener slot of com.obraren.tool.bucket.AppConfig. */
public interface ConfigListener {
}
