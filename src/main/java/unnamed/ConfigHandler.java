package unnamed;

/** Handler slot of com.obraren.tool.bucket.AppConfig. */
public interface ConfigHandler {
}
