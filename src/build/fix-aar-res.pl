#!/usr/bin/perl
# Rewrites AAR resource XML (written for aapt2) into something Debian's aapt (v1) accepts.
# Usage: perl fix-aar-res.pl file.xml...   (edits in place)
use strict; use warnings;
for my $f (@ARGV) {
  local $/; open(my $in, '<', $f) or die "$f: $!"; my $s = <$in>; close $in;
  my $orig = $s;
  if ($f =~ m{/values[^/]*/[^/]+$}) {
    # aapt1: "Found tag id where item is expected"  -> <item type="id">
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    # aapt1: 'Attribute "android:X" has already been defined' -> a styleable may only *reference* android: attrs
    $s =~ s{(<attr\b[^>]*?\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    $s =~ s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")}{$1$2}g;
    # ...and no attr twice in one declare-styleable
    $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{
      my $blk = $1; my %seen;
      $blk =~ s{<attr\b[^>]*?\bname="([^"]+)"[^>]*/>}{ $seen{$1}++ ? '' : $& }ge;
      $blk }gse;
  } else {
    # aapt1: "No resource found that matches the given name (at 'x' with value '@id/y')" for forward refs
    $s =~ s{"\@id/}{"\@+id/}g;
  }
  if ($s ne $orig) { open(my $out, '>', $f) or die "$f: $!"; print $out $s; close $out; }
}
