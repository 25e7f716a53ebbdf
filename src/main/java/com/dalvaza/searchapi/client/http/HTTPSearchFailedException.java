package com.dalvaza.searchapi.client.http;

/**
 * Thrown by {@link SearchAPIHttpClient} when the server answers with a status that is not 2xx.
 * The message is the server's reason phrase, null when it sent none.
 */
public class HTTPSearchFailedException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * message becomes getMessage(), so it may be null; httpCode lies outside 200..299.
   */
  public HTTPSearchFailedException(int httpCode, String errorBody, String message) {
    super(message);
    this.httpCode = httpCode;
    this.errorBody = errorBody;
  }

  /** The HTTP status code of the answer. */
  public int httpCode;
  /** The body of the answer, null when there was none. */
  public String errorBody;
}
