/*
 * Discovers devices on one network interface by broadcasting whoisthere datagrams and collecting
 * hello replies. The stream from getDevices is shared through publish().refCount(), so the first
 * subscriber runs start and the last unsubscribe runs stop. start opens the selector and two
 * channels, launches a DeviceDiscovery thread and begins broadcasting; stop halts the broadcasts
 * and closes everything. The discovery thread reads the selector and pushes devices into
 * deviceSubject, and the active flag, guarded by this object's monitor, tells it when to quit.
 */
package de.cyrazo.faq;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class FaqService implements AutoCloseable {
  private static final int DEFAULT_PORT = 19375;
  public int faqPort = DEFAULT_PORT;
  /**
   * Milliseconds between broadcasts, 10 s by default; zero or less sends only the first broadcast.
   */
  private static final long DEFAULT_BROADCAST_INTERVAL = 10000;
  private long broadcastInterval = DEFAULT_BROADCAST_INTERVAL;
  /**
   * Read by the discovery thread and written by start and stop, so every access synchronizes on
   * this.
   */
  private boolean active;
  private Selector selector;
  private DatagramChannel searchChannel;
  private DatagramChannel receiverChannel;
  /**
   * Emitting here ends the broadcast stream through takeUntil.
   */
  private PublishSubject<Void> broadcastStopper = PublishSubject.create();
  private BehaviorSubject<Device> deviceSubject = BehaviorSubject.create();
  /**
   * refCount connects to the subject on the first subscriber and disconnects after the last one
   * leaves, so start and stop run once per such cycle rather than once per subscriber.
   */
  private Observable<Device> deviceRefCount = deviceSubject
      .doOnSubscribe(this::start)
      .doOnUnsubscribe(this::stop)
      .publish()
      .refCount();
  private NetworkInterface networkInterface;
  Logger logger;

  public FaqService(NetworkInterface networkInterface, Logger logger) throws IOException {
    // Down or loopback interfaces are rejected before any state is set.
    if (!networkInterface.isUp() || networkInterface.isLoopback()) {
      throw new IllegalArgumentException("Invalid network interface");
    }
    this.networkInterface = networkInterface;

    this.logger = logger;
  }

  public FaqService(NetworkInterface networkInterface, Logger logger, long interval) throws IOException {
    this(networkInterface, logger);
    this.broadcastInterval = interval;
  }

  @Override
  public void close() throws Exception {
    stop();
  }

  public boolean isActive() {
    synchronized (this) {
      return active;
    }
  }

  /**
   * Null before the first start; the selector is closed by stop.
   */
  public Selector getSelector() {
    return selector;
  }

  public Observable<Device> getDevices() {
    return deviceRefCount;
  }

  BehaviorSubject<Device> getDeviceSubject() {
    return deviceSubject;
  }

  final void start() {
    try {
      // Opened first because createChannel registers each channel with it.
      selector = Selector.open();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    // Port 0 lets the system pick a free port for sending; both channels are registered for
    // reading, so replies to either are read by the discovery thread.
    searchChannel = createChannel(0);
    receiverChannel = createChannel(faqPort);
    // mark active before the discovery thread checks the flag
    synchronized (this) {
      active = true;
    }
    new Thread(new DeviceDiscovery(this, new StatusParser(new StatusDownloader()))).start();
    // One immediate tick on the io scheduler, so the first broadcast goes out without waiting a
    // full interval.
    Observable<Long> broadcast = Observable.just(0l).observeOn(Schedulers.io());
    if (broadcastInterval > 0) {
      logger.log("Staring broadcast with interval " + broadcastInterval + " milliseconds");
      broadcast = broadcast.mergeWith(Observable.interval(broadcastInterval, TimeUnit.MILLISECONDS));
    }
    broadcast
        .takeUntil(broadcastStopper)
        .subscribe(t -> broadcastWhoIsThere());
  }

  final void stop() {
    // Halts the broadcast first, so no more sends go to a channel that is about to close.
    broadcastStopper.onNext(null);
    synchronized (this) {
      active = false;
    }
    if (selector != null) {
      try {
        // Closing the selector makes the discovery thread's select throw ClosedSelectorException,
        // which ends its loop.
        selector.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    if (searchChannel != null) {
      try {
        searchChannel.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    if (receiverChannel != null) {
      try {
        receiverChannel.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Failures are logged and the channel is still returned, so it may be null or left unbound.
   */
  private DatagramChannel createChannel(int port) {
    DatagramChannel channel = null;
    try {
      channel = DatagramChannel.open();
      channel.configureBlocking(false);
      channel.register(selector, SelectionKey.OP_READ);
      DatagramSocket socket = channel.socket();
      socket.setBroadcast(true);
      // only a channel on a fixed port reuses the address
      if (port != 0) {
        socket.setReuseAddress(true);
      }
      socket.bind(new InetSocketAddress(port));
    } catch (IOException e) {
      logger.log("cannot create datagram channel: " + e.getMessage());
    }
    return channel;
  }

  private String prefixLengthToNetmask(int prefixLength) {
    // Example: prefix 24 shifts 0xffffffff left by 8 to 0xffffff00, formatted as 255.255.255.0.
    int shift = 0xffffffff << (32 - prefixLength);
    return String.format("%d.%d.%d.%d", (shift >> 24) & 0xff, (shift >> 16) & 0xff, (shift >> 8) & 0xff, (shift) & 0xff);
  }

  /**
   * Builds "whoisthere", the interface address, its netmask, an empty field and "1", each followed
   * by a NUL, encoded with the platform default charset.
   */
  private ByteBuffer buildWhoIsThere(InterfaceAddress interfaceAddress, int port) {
    StringBuilder sb = new StringBuilder();
    sb
        .append("whoisthere").appendCodePoint(0)
        .append(interfaceAddress.getAddress().getHostAddress()).appendCodePoint(0)
        .append(prefixLengthToNetmask(interfaceAddress.getNetworkPrefixLength())).appendCodePoint(0)
        .appendCodePoint(0).append('1').appendCodePoint(0);

    return ByteBuffer.wrap(sb.toString().getBytes());
  }

  private void broadcastWhoIsThere() {
    List<InterfaceAddress> addresses = networkInterface.getInterfaceAddresses();
    for (int i = 0; i < addresses.size(); i++) {
      try {
        InterfaceAddress interfaceAddress = addresses.get(i);
        // Addresses without a broadcast address, such as IPv6 ones, are skipped.
        if (interfaceAddress == null || interfaceAddress.getBroadcast() == null) {
          continue;
        }
        ByteBuffer buf = buildWhoIsThere(interfaceAddress, faqPort);
        InetSocketAddress sendChannel = new InetSocketAddress(interfaceAddress.getBroadcast(), faqPort);
        logger.log("whoIsThere packet: " + new String(buf.array(), Charset.defaultCharset()));
        // Sent from the search channel to the subnet broadcast address on faqPort; a failure is
        // logged and the next address still gets its packet.
        searchChannel.send(buf, sendChannel);
      } catch (IOException e) {
        logger.log("broadcasting the search packet: " + e.getMessage());
      }
    }
  }

  /**
   * Receives the diagnostic messages of this service and of DeviceDiscovery.
   */
  public interface Logger {
    void log(String message);
  }
}
