import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Properties;

/**
 * Stand-in for the entitlement server: stubs/permissions.properties lists, for each instance, the
 * functions it may use (INSTANCE=function,function).
 */
public class EDSPermission {
  private static Properties permissions = new Properties();

  static {
    try (FileReader r = new FileReader("stubs/permissions.properties")){
      permissions.load(r);
    }catch (IOException e){
      throw new UncheckedIOException(e);
    }
  }

  public static boolean check(String inst, String function){
    if (inst == null)
      return false;
    return Arrays.asList(permissions.getProperty(inst, "").split(",")).contains(function);
  }
}
