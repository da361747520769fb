// Finds resource ids by type and name, the way an Android app does: java -cp target/classes examples/Lookup.java layout/dialer
import java.util.Arrays;
import java.util.stream.Collectors;

public class Lookup {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            // The limit of 2 splits only at the first slash, so any later slashes stay in the
            // field name.
            String[] typeAndName = arg.split("/", 2);
            try {
                // Reads the static field from the nested class named after the type, using the $
                // binary name; get(null) is enough because the field is static.
                Object value = Class.forName("com.prirerex.dialer.R$" + typeAndName[0]).getField(typeAndName[1]).get(null);
                // An int array prints as a bracketed hex list, so {1, 255} shows as [0x1, 0xff];
                // any other value is unboxed as an Integer.
                String shown = value instanceof int[]
                        ? Arrays.stream((int[]) value).mapToObj(v -> "0x" + Integer.toHexString(v)).collect(Collectors.joining(", ", "[", "]"))
                        : "0x" + Integer.toHexString((Integer) value);
                System.out.println(arg + " = " + shown);
            } catch (ClassNotFoundException | NoSuchFieldException e) {
                // A missing type class and a missing field print the same message; any other
                // exception leaves main.
                System.out.println(arg + ": no such resource");
            }
        }
    }
}
