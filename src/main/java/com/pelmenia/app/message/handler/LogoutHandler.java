/*
 * Handles a payload by calling GuanaiApp.logout(); the payload's contents are not read.
 */
package com.pelmenia.app.message.handler;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.message.MessageHandler;
import com.pelmenia.app.message.Payload;

public class LogoutHandler implements MessageHandler {

public void handle(Payload payload) {
  GuanaiApp.logout();
}


}
