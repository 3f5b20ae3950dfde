/*
 * Declares a single method that injects dependencies into a given DrabetorApplication.
 */
package ua.drabetor.app;

// Injection Entry Point
public interface DrabetorApplication_GeneratedInjector {
  void injectDrabetorApplication(DrabetorApplication drabetorApplication);
}
