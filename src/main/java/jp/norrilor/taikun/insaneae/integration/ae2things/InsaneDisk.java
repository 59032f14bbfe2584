package jp.norrilor.taikun.insaneae.integration.ae2things;

/** A disk item whose capacity is a full long; the disk mixins read it from here. */
public interface InsaneDisk {

    long capacity();
}
