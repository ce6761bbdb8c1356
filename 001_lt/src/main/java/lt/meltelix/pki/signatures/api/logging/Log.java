/*
 * Wraps a java.util.logging Logger behind level-named methods, taking the Logger from a
 * LoggerFactorySpi provider or from Logger.getLogger when none exists. Each method maps to a JUL
 * level (debug to FINE, warn to WARNING, error to SEVERE) and funnels into one private log method
 * that builds a LogRecord only when that level is enabled.
 */
package lt.meltelix.pki.signatures.api.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import lt.meltelix.pki.signatures.spi.LoggerFactorySpi;
import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;

public final class Log {

  private static final LoggerFactorySpi factory;

  static {
    LoggerFactorySpi provider = ServiceProviderFactory.getProvider(LoggerFactorySpi.class);
    // Logger::getLogger fits the factory's one-name method, so a missing provider yields plain JUL
    // loggers.
    factory = provider != null ? provider : Logger::getLogger;
  }

  private final Logger logger;

  private Log(String name) {
    this.logger = factory.getLogger(name);
  }

  public static Log of() {
    // Index 0 is this method and index 1 its caller, whose class name becomes the logger name; the
    // assert, checked only with assertions enabled, requires that caller to be a static
    // initializer.
    StackTraceElement element = new Throwable().getStackTrace()[1];
    assert "<clinit>".equals(element.getMethodName());
    return of(element.getClassName());
  }

  public static Log of(Class<?> clazz) {
    return new Log(clazz.getName());
  }

  public static Log of(String name) {
    return new Log(name);
  }

  public boolean isDebugEnabled() {
    return this.logger.isLoggable(Level.FINE);
  }

  public void debug(String message, Object... args) {
    log(Level.FINE, null, message, args);
  }

  public void debug(Throwable throwable, String message, Object... args) {
    log(Level.FINE, throwable, message, args);
  }

  public void config(String message, Object... args) {
    log(Level.CONFIG, null, message, args);
  }

  public void config(Throwable throwable, String message, Object... args) {
    log(Level.CONFIG, throwable, message, args);
  }

  public boolean isInfoEnabled() {
    return this.logger.isLoggable(Level.INFO);
  }

  public void info(String message, Object... args) {
    log(Level.INFO, null, message, args);
  }

  public void info(Throwable throwable, String message, Object... args) {
    log(Level.INFO, throwable, message, args);
  }

  public boolean isWarnEnabled() {
    return this.logger.isLoggable(Level.WARNING);
  }

  public void warn(String message, Object... args) {
    log(Level.WARNING, null, message, args);
  }

  public void warn(Throwable throwable) {
    // A null throwable fails here with NullPointerException before anything is logged.
    log(Level.WARNING, throwable, throwable.getMessage());
  }

  public void warn(Throwable throwable, String message, Object... args) {
    log(Level.WARNING, throwable, message, args);
  }

  public void error(String message, Object... args) {
    log(Level.SEVERE, null, message, args);
  }

  public void error(Throwable throwable) {
    log(Level.SEVERE, throwable, throwable.getMessage());
  }

  public void error(Throwable throwable, String message, Object... args) {
    log(Level.SEVERE, throwable, message, args);
  }

  /**
   * Checking isLoggable first skips building records for disabled levels; the source class is the
   * logger name, not the calling class.
   */
  private void log(Level level, Throwable throwable, String message, Object... args) {
    if (this.logger.isLoggable(level)) {
      LogRecord record = new LogRecord(level, message);
      record.setSourceClassName(logger.getName());
      record.setThrown(throwable);
      // With no arguments the parameters stay null, so JUL formatters print the message without
      // applying MessageFormat.
      if (args.length > 0) {
        record.setParameters(args);
      }
      this.logger.log(record);
    }
  }
}
