/*
 * Contract for anything that supplies a user-agent string.
 */
package app.libraries;

public interface UserAgentSource {
    String getUserAgent();
}
