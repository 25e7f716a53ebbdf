package com.dalvaza.searchapi.xmlv10.client.results.impl;

import com.dalvaza.xml.JAXBHelper;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Pool of {@link Unmarshaller} in order to avoid creation of unmarshaller
 * for every request.
 */
public class UnmarshallerPool {
  /**
   * Colon-separated package list, the form JAXBContext accepts for building one context over
   * several packages.
   */
  final String pkgs = "com.dalvaza.search.v10:com.dalvaza.xmlapplication:" + "com.dalvaza.mot.suggest.v10:com.dalvaza.dictionary.v10:" +
      "com.dalvaza.geoapi.v10";
  private final LinkedBlockingQueue<Unmarshaller> unmarshallerPool;
  private final int poolSize;
  public UnmarshallerPool(int poolSize) {
    this.poolSize = poolSize;
    try {
      // The queue is bounded by poolSize, so put blocks while it is full.
      this.unmarshallerPool =
          new LinkedBlockingQueue<Unmarshaller>(poolSize);
      for (int i = 0; i < poolSize; i++) {
        try {
          JAXBContext jc = JAXBHelper.getJAXBContext(pkgs);
          unmarshallerPool.put(jc.createUnmarshaller());
        } catch (InterruptedException e) {
          throw new IllegalStateException(e);
        }
      }
    } catch (JAXBException e) {
      throw new Error("Error while instanciating unmarshaller pool", e);
    }
  }
  /**
   * Each poll waits up to 10 seconds. On timeout a fresh unmarshaller is created and queued, then
   * polling resumes, so this only ever returns a non-null unmarshaller.
   */
  public Unmarshaller borrowUnmarshaller() throws InterruptedException {
    Unmarshaller unmarshaller = null;
    while (unmarshaller == null) {
      unmarshaller = unmarshallerPool.poll(10, TimeUnit.SECONDS);
      if (unmarshaller == null) invalidateUnmarshaller(null);
    }
    return unmarshaller;
  }

  public void returnUnmarshaller(Unmarshaller unmarshaller) throws InterruptedException {
    unmarshallerPool.offer(unmarshaller);
  }

  /**
   * The argument is not read. A newly created unmarshaller is queued in its place unless the pool
   * is full, and callers are serialized on this pool's monitor.
   */
  public synchronized void invalidateUnmarshaller(Unmarshaller unmarshaller) throws InterruptedException {
    try {
      JAXBContext jc = JAXBHelper.getJAXBContext(pkgs);
      unmarshallerPool.offer(jc.createUnmarshaller());
    } catch (JAXBException e) {
      System.out.println("Error while creating a marshaller: "+e.getMessage());
      // This can't happen
      throw new IllegalStateException(e);
    }
  }

  public int getOriginalCapacity() {
    return poolSize;
  }
  /** Get current size of the pool */
  public int getCurrentCapacity() {
    // Counts only idle unmarshallers sitting in the queue, not those currently borrowed.
    return unmarshallerPool.size();
  }
}
