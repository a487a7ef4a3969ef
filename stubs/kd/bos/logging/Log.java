// Stand-in for the platform's log: writes each line, its {} filled in, to standard error.
package kd.bos.logging;

public class Log {
    public void info(String message, Object... args) {
        error(message, args);
    }

    public void error(String message, Object... args) {
        System.err.println(String.format(message.replace("{}", "%s"), args));
    }
}
