/*
 * Empty marker interface. Implementations declare their own handle(Payload), which this type does
 * not expose.
 */
package com.pelmenia.app.message;

public interface MessageHandler {
}
