/*
 * Runs one fixed sequence of bitwise AND, OR, XOR and complement steps over the words of a zzal
 * object, rewriting them in place. The constructor stores the zzal reference, and every call to
 * a(byte[], byte[]) reads and writes only that shared object. Repeated calls therefore keep
 * advancing the same state, and any other holder of the reference sees the changes. There are no
 * shifts, additions, comparisons or branches, so bit k of every result depends only on bit k of
 * the inputs. The steps depend on their order because many fields are read as state and later
 * reused as scratch.
 */
package com.google.android.gms.internal;

/**
 * Supplies the single operation of i and holds nothing of its own beyond the zzal reference.
 */
final class n
        implements i {
    /**
     * The state every step reads and writes. Results are left here rather than returned, so
     * callers read them back from the same zzal.
     */
    final zzal a;

    /**
     * Keeps the given reference, not a copy. A null argument is stored as it is, and the first
     * field access in a(...) then throws NullPointerException.
     */
    n(zzal state) {
        a = state;
    }

    // Bitsliced mixing round: updates the shared state's words in place; the arrays are not used.
    @Override
    public void a(byte[] input, byte[] output) {
        // ce becomes bq ^ ce ^ z and is folded into bS just below. ce is then reused as scratch,
        // so swapping those steps would feed a different value into bS.
        a.ce = (a.bq ^ a.ce);
        a.ce ^= a.z;
        a.bS ^= a.ce;
        // br keeps only the bits that are also set in z, then absorbs the current bU. bU must be
        // read here before the next step replaces it with b ^ ad.
        a.br &= a.z;
        a.br ^= a.bU;
        a.bU = (a.b ^ a.ad);
        a.ce = (a.bU ^ a.N);
        // (N | bU) ^ bU reduces to N & ~bU. With low bits N=1100 and bU=1010, N|bU=1110, and XOR
        // with bU leaves 0100.
        a.bq = (a.N | a.bU);
        a.bq ^= a.bU;
        a.av ^= a.bq;
        // N | bU is rebuilt rather than reused because bq was already folded into av.
        a.bq = (a.N | a.bU);
        // XOR with 0xFFFFFFFF flips every bit, the same as ~al, so x & (y ^ 0xFFFFFFFF) means x
        // AND NOT y. With low bits x=0110 and y=0011 this gives 0100. The same and-not form
        // appears throughout.
        a.bq &= (a.al ^ 0xFFFFFFFF);
        a.bq ^= a.bZ;
        a.bP ^= a.bq;
        a.bq = (a.b & (a.N ^ 0xFFFFFFFF));
        a.bq ^= a.ad;
        a.bq |= a.al;
        a.bq ^= a.bI;
        a.bq |= a.V;
        a.bq ^= a.av;
        // av was consumed by the step above, so from here it is rebuilt from b ^ r, masked by z
        // and ~al, and then mixed into aV.
        a.av = (a.b ^ a.r);
        a.av &= a.z;
        a.av ^= a.bR;
        a.av &= (a.al ^ 0xFFFFFFFF);
        a.av ^= a.br;
        a.aV ^= a.av;
        // A absorbs the fresh aV and is read at once for aV and av, so these steps must follow the
        // update.
        a.A ^= a.aV;
        a.aV = (a.A & (a.Q ^ 0xFFFFFFFF));
        a.av = (a.Q | a.A);
        // bR = ad & b becomes the base for bI, bF and aN below. Further down bR is rewritten from
        // ~bR, so its use as ad & b ends there.
        a.bR = (a.ad & a.b);
        a.bI = (a.bR & a.al);
        a.bI ^= a.bL;
        a.bI &= (a.V ^ 0xFFFFFFFF);
        a.bF ^= a.bR;
        a.as ^= a.bF;
        a.as |= a.V;
        a.bF = (a.bR & (a.N ^ 0xFFFFFFFF));
        a.bF ^= a.bU;
        a.bF |= a.al;
        a.bF ^= a.ce;
        a.aH ^= a.bF;
        a.aH |= a.F;
        a.aH ^= a.au;
        a.ag ^= a.aH;
        // aH and au are rebuilt from ~ag only after ag has absorbed the old aH, so ag has to be
        // updated first.
        a.aH = (a.Q & (a.ag ^ 0xFFFFFFFF));
        a.au = (a.A & (a.ag ^ 0xFFFFFFFF));
        a.bF = (a.N | a.bR);
        a.bF ^= a.aN;
        // (bR & ~N) ^ bR reduces to bR & N. With bR=1011 and N=0110 the and-not gives 1001, and
        // XOR with bR leaves 0010. aN was already read into bF, so overwriting it here is safe for
        // that value.
        a.aN = (a.bR & (a.N ^ 0xFFFFFFFF));
        a.aN ^= a.bR;
        a.bU = (a.aN & (a.al ^ 0xFFFFFFFF));
        a.bU ^= a.aL;
        a.bI ^= a.bU;
        a.bI |= a.F;
        a.bI ^= a.bq;
        // ai absorbs bI. The block that follows forms many AND, OR and and-not combinations of the
        // new ai with g, M and o. These combinations feed bh, cf, bZ, bC, aT, bg, aO and bI, which
        // are later masked by E and w.
        a.ai ^= a.bI;
        a.bI = (a.g & a.ai);
        a.bq = (a.g & (a.ai ^ 0xFFFFFFFF));
        a.bq &= a.o;
        a.bq ^= a.ai;
        a.bh ^= a.ai;
        a.bU = (a.ai & (a.M ^ 0xFFFFFFFF));
        // aL and bU both take g & bU. aL keeps this value until it is ORed with E further down,
        // while bU continues to change here.
        a.aL = (a.g & a.bU);
        a.bU = (a.g & a.bU);
        a.bU ^= a.ai;
        a.cf ^= a.bU;
        a.bU &= (a.o ^ 0xFFFFFFFF);
        a.bU ^= a.ai;
        // bL = M & ~ai. One copy goes into bZ, and bL itself is then narrowed to g & bL and
        // inverted under o.
        a.bL = (a.M & (a.ai ^ 0xFFFFFFFF));
        a.bZ = (a.g & a.bL);
        a.bZ ^= a.bL;
        a.bZ &= (a.o ^ 0xFFFFFFFF);
        a.bL = (a.g & a.bL);
        a.bL = (a.o & (a.bL ^ 0xFFFFFFFF));
        a.bL ^= a.bh;
        // bh was just consumed as an input to bL, so it is free to be rewritten as M | ai.
        a.bh = (a.M | a.ai);
        a.bc = (a.g & (a.bh ^ 0xFFFFFFFF));
        a.bI ^= a.bh;
        a.bI = (a.o & (a.bI ^ 0xFFFFFFFF));
        a.bC = (a.bh & (a.ai ^ 0xFFFFFFFF));
        a.bC = (a.g & (a.bC ^ 0xFFFFFFFF));
        a.bC ^= a.bh;
        // bh is rewritten again, now to M & ai. The earlier M | ai value survives only in bc and
        // bC.
        a.bh = (a.M & a.ai);
        a.aT = (a.bh ^ a.g);
        a.aT |= a.o;
        a.be = (a.ai & (a.bh ^ 0xFFFFFFFF));
        a.bg = (a.g & (a.be ^ 0xFFFFFFFF));
        a.ao = (a.bg & a.o);
        a.bg |= a.o;
        a.bg ^= a.cd;
        a.be = (a.g & (a.be ^ 0xFFFFFFFF));
        a.be ^= a.bh;
        a.aT ^= a.be;
        a.aO = (a.bh ^ a.aO);
        a.aO &= a.o;
        a.aO ^= a.cd;
        // cd was read by bg and aO before it is replaced by M ^ ai here.
        a.cd = (a.M ^ a.ai);
        a.bG = (a.g & (a.cd ^ 0xFFFFFFFF));
        a.bG ^= a.bh;
        a.bI ^= a.bG;
        a.cd ^= a.g;
        a.ao ^= a.cd;
        a.cb = (a.aN ^ a.cb);
        a.cb |= a.V;
        a.cb = (a.bf ^ a.cb);
        a.cb &= (a.F ^ 0xFFFFFFFF);
        a.cb = (a.bP ^ a.cb);
        // k absorbs the chain built in cb from aN, V, bf, F and bP.
        a.k = (a.cb ^ a.k);
        a.bR = (a.ad & (a.bR ^ 0xFFFFFFFF));
        a.bR |= a.N;
        a.bR = (a.bY ^ a.bR);
        a.bY = (a.al & (a.bR ^ 0xFFFFFFFF));
        a.bY = (a.ce ^ a.bY);
        a.am = (a.bY ^ a.am);
        a.bR &= (a.al ^ 0xFFFFFFFF);
        a.bR = (a.bF ^ a.bR);
        a.as ^= a.bR;
        a.as &= (a.F ^ 0xFFFFFFFF);
        a.as = (a.am ^ a.as);
        a.i = (a.as ^ a.i);
        // as, ce and bP all start as i & ~G, and am, bY and cb all start as i & G. Each copy is
        // then changed along a different path, so they must remain separate fields.
        a.as = (a.i & (a.G ^ 0xFFFFFFFF));
        a.am = (a.i & a.G);
        a.bR = (a.am & (a.y ^ 0xFFFFFFFF));
        a.bF = (a.am & (a.y ^ 0xFFFFFFFF));
        a.bY = (a.i & a.G);
        a.ce = (a.i & (a.G ^ 0xFFFFFFFF));
        // (i & ~G) ^ G reduces to i | G. Where G is 1 the result is 1, and elsewhere it equals i.
        a.ce = (a.G ^ a.ce);
        a.cb = (a.i & a.G);
        a.bP = (a.i & (a.G ^ 0xFFFFFFFF));
        a.bf = (a.j & (a.b ^ 0xFFFFFFFF));
        a.bw = (a.bf ^ a.bw);
        a.bw &= (a.al ^ 0xFFFFFFFF);
        a.bw = (a.br ^ a.bw);
        a.bV = (a.bw ^ a.bV);
        // E absorbs bV. The steps that follow fold E into the terms built from ai and combine E
        // with a and ac.
        a.E = (a.bV ^ a.E);
        a.aL |= a.E;
        a.aL = (a.bq ^ a.aL);
        a.bC |= a.E;
        a.bC = (a.be ^ a.bC);
        a.bZ |= a.E;
        a.bZ = (a.aT ^ a.bZ);
        a.bN = (a.E ^ a.bN);
        // aT = a | E, so be = aT & ~E reduces to a & ~E. aD also takes a & ~E a few steps later.
        a.aT = (a.a | a.E);
        a.be = (a.aT & (a.E ^ 0xFFFFFFFF));
        a.bq = (a.ac & (a.be ^ 0xFFFFFFFF));
        a.bq = (a.a ^ a.bq);
        a.bV = (a.ac & (a.aT ^ 0xFFFFFFFF));
        a.bV = (a.aT ^ a.bV);
        a.bw = (a.ac & (a.aT ^ 0xFFFFFFFF));
        // br = a & E. It is copied into aN, cd and bG through ac & br, and each copy is then XORed
        // with a different partner.
        a.br = (a.a & a.E);
        a.aN = (a.ac & a.br);
        a.aN = (a.a ^ a.aN);
        a.cd = (a.ac & a.br);
        a.bG = (a.ac & a.br);
        a.bG = (a.E ^ a.bG);
        a.aD = (a.a & (a.E ^ 0xFFFFFFFF));
        a.bw = (a.aD ^ a.bw);
        a.bp = (a.ac & a.aD);
        a.az = (a.aD ^ a.ac);
        a.aJ = (a.ac & a.aD);
        a.aJ = (a.E ^ a.aJ);
        a.aS = (a.ac & a.aD);
        a.ch = (a.ac & a.aD);
        a.ch = (a.br ^ a.ch);
        // aD is replaced by ac & aD only after its a & ~E value was used for bw, bp, az, aJ, aS
        // and ch.
        a.aD = (a.ac & a.aD);
        a.bh = (a.bh & (a.E ^ 0xFFFFFFFF));
        a.bh = (a.bc ^ a.bh);
        a.bc = (a.ac & a.E);
        a.bc = (a.br ^ a.bc);
        a.ci = (a.E & (a.a ^ 0xFFFFFFFF));
        a.bp = (a.ci ^ a.bp);
        a.ci = (a.ac & a.ci);
        a.bI |= a.E;
        a.bI = (a.bL ^ a.bI);
        a.bL = (a.ac & a.E);
        a.bL = (a.a ^ a.bL);
        a.cf &= (a.E ^ 0xFFFFFFFF);
        a.cf = (a.aO ^ a.cf);
        a.bg &= (a.E ^ 0xFFFFFFFF);
        a.bg = (a.ao ^ a.bg);
        // ao = a ^ E, which gives aO, ci and aS their XOR term. ao is then itself narrowed to a ^
        // (ac & ~ao).
        a.ao = (a.a ^ a.E);
        a.aO = (a.ac & (a.ao ^ 0xFFFFFFFF));
        a.ci = (a.ao ^ a.ci);
        a.aS = (a.ao ^ a.aS);
        a.ao = (a.ac & (a.ao ^ 0xFFFFFFFF));
        a.ao = (a.a ^ a.ao);
        a.bU &= (a.E ^ 0xFFFFFFFF);
        a.bU = (a.aF ^ a.bU);
        a.ap = (a.bf ^ a.ap);
        a.bs = (a.ap ^ a.bs);
        a.aR = (a.bs ^ a.aR);
        a.aR = (a.H & (a.aR ^ 0xFFFFFFFF));
        a.aR = (a.n ^ a.aR);
        // O absorbs aR, which is built from the bf, ap and bs chain under ~H and XORed with n. The
        // block that follows compares O with y.
        a.O = (a.aR ^ a.O);
        a.aR = (a.y & (a.O ^ 0xFFFFFFFF));
        a.n = (a.y & (a.O ^ 0xFFFFFFFF));
        a.bs = (a.O | a.y);
        a.ap = (a.O | a.y);
        // (r | b) ^ b reduces to r & ~b. With r=0110 and b=0011 the OR gives 0111, and XOR with b
        // leaves 0100.
        a.bf = (a.r | a.b);
        a.bf = (a.b ^ a.bf);
        a.bf &= a.z;
        a.bf = (a.ca ^ a.bf);
        a.aM = (a.bf ^ a.aM);
        a.aM = (a.H & (a.aM ^ 0xFFFFFFFF));
        a.aM = (a.bS ^ a.aM);
        a.m = (a.aM ^ a.m);
        a.ba = (a.ba & (a.c ^ 0xFFFFFFFF));
        a.ba = (a.bJ ^ a.ba);
        a.aC = (a.ba ^ a.aC);
        a.aC |= a.ae;
        a.aC = (a.bu ^ a.aC);
        // L absorbs aC. Most steps from here mask a partner field with L or ~L and XOR in another
        // field, so they all need the new L.
        a.L = (a.aC ^ a.L);
        a.aq = (a.L & a.aq);
        a.aq = (a.s ^ a.aq);
        a.aq |= a.aj;
        a.s = (a.L & a.ax);
        a.s = (a.an ^ a.s);
        a.s |= a.bA;
        a.bK = (a.L & a.bK);
        a.bK = (a.aQ ^ a.bK);
        a.aA = (a.L & (a.aA ^ 0xFFFFFFFF));
        a.aA = (a.by ^ a.aA);
        a.aw = (a.L & a.aw);
        a.aw = (a.ay ^ a.aw);
        a.aw |= a.aj;
        a.ay = (a.L & (a.bo ^ 0xFFFFFFFF));
        a.ay = (a.aB ^ a.ay);
        a.s = (a.ay ^ a.s);
        a.ax = (a.L & a.ax);
        a.ax = (a.bO ^ a.ax);
        a.ax |= a.bA;
        a.bv = (a.L & a.bv);
        a.bv = (a.at ^ a.bv);
        a.bv &= (a.aj ^ 0xFFFFFFFF);
        a.aG = (a.L & (a.aG ^ 0xFFFFFFFF));
        a.aG = (a.ar ^ a.aG);
        a.aq = (a.aG ^ a.aq);
        // q absorbs aq. The block that follows forms combinations of q, G, i, y and a, which feed
        // cb, aG, by, bY, bO, bF, bR and an.
        a.q = (a.aq ^ a.q);
        a.aq = (a.G & a.q);
        a.cb = (a.aq ^ a.cb);
        a.cb |= a.y;
        a.aG = (a.G & (a.aq ^ 0xFFFFFFFF));
        a.aG = (a.i & (a.aG ^ 0xFFFFFFFF));
        a.aG = (a.aq ^ a.aG);
        a.ar = (a.i & a.aq);
        a.at = (a.i & a.q);
        a.bO = (a.at & (a.y ^ 0xFFFFFFFF));
        a.bO = (a.ce ^ a.bO);
        a.at = (a.y | a.at);
        a.ay = (a.G & (a.q ^ 0xFFFFFFFF));
        a.ay = (a.ay ^ a.i);
        a.bF ^= a.ay;
        a.bF &= (a.a ^ 0xFFFFFFFF);
        a.aB = (a.q & (a.G ^ 0xFFFFFFFF));
        a.by = (a.i & a.aB);
        a.by = (a.aq ^ a.by);
        a.by |= a.y;
        a.by = (a.aG ^ a.by);
        a.bY = (a.aB ^ a.bY);
        a.aG = (a.bY & (a.y ^ 0xFFFFFFFF));
        a.aG = (a.as ^ a.aG);
        a.aG &= (a.a ^ 0xFFFFFFFF);
        a.aG = (a.bO ^ a.aG);
        a.bY = (a.y & (a.bY ^ 0xFFFFFFFF));
        a.bY = (a.as ^ a.bY);
        a.bY |= a.a;
        a.bO = (a.aB & (a.a ^ 0xFFFFFFFF));
        a.aB |= a.y;
        // aq = q | G, so aQ = aq & ~G reduces to q & ~G.
        a.aq = (a.q | a.G);
        a.aQ = (a.aq ^ a.i);
        a.cb = (a.aQ ^ a.cb);
        a.aQ = (a.aq & (a.G ^ 0xFFFFFFFF));
        a.bP = (a.aQ ^ a.bP);
        a.an = (a.bP | a.y);
        a.an = (a.am ^ a.an);
        a.an &= (a.a ^ 0xFFFFFFFF);
        a.bP |= a.y;
        a.bP = (a.ay ^ a.bP);
        a.bY = (a.bP ^ a.bY);
        a.bP = (a.i & (a.aq ^ 0xFFFFFFFF));
        a.bP = (a.aq ^ a.bP);
        a.bP = (a.y & (a.bP ^ 0xFFFFFFFF));
        a.bP = (a.ce ^ a.bP);
        a.bO = (a.bP ^ a.bO);
        // bP is reset to q ^ G after its earlier value was folded into bY and bO.
        a.bP = (a.q ^ a.G);
        a.ce = (a.i & a.bP);
        a.ce = (a.aQ ^ a.ce);
        a.aB = (a.ce ^ a.aB);
        a.aB &= (a.a ^ 0xFFFFFFFF);
        a.aB = (a.by ^ a.aB);
        a.at = (a.bP ^ a.at);
        a.bF = (a.at ^ a.bF);
        a.bR = (a.bP ^ a.bR);
        a.bR = (a.a | a.bR);
        a.bR = (a.cb ^ a.bR);
        a.ar = (a.bP ^ a.ar);
        a.ar = (a.y & a.ar);
        a.ar = (a.as ^ a.ar);
        a.an = (a.ar ^ a.an);
        a.bl = (a.L & a.bl);
        a.bl = (a.bB ^ a.bl);
        a.ax = (a.bl ^ a.ax);
        a.bo = (a.L & (a.bo ^ 0xFFFFFFFF));
        a.bo = (a.bD ^ a.bo);
        a.bo |= a.bA;
        a.bd = (a.L & (a.bd ^ 0xFFFFFFFF));
        a.bd = (a.bk ^ a.bd);
        a.bd &= (a.aj ^ 0xFFFFFFFF);
        a.bd = (a.aA ^ a.bd);
        // w absorbs bd. It then selects, by and-not or AND, among the terms prepared from ai and
        // E, and those results go into D, H, Z and ad.
        a.w = (a.bd ^ a.w);
        a.bh = (a.w & (a.bh ^ 0xFFFFFFFF));
        a.bh = (a.bg ^ a.bh);
        a.D = (a.bh ^ a.D);
        a.aL &= a.w;
        a.aL = (a.bU ^ a.aL);
        a.H = (a.aL ^ a.H);
        a.bC = (a.w & (a.bC ^ 0xFFFFFFFF));
        a.bC = (a.bI ^ a.bC);
        a.Z = (a.bC ^ a.Z);
        a.cf = (a.w & (a.cf ^ 0xFFFFFFFF));
        a.cf = (a.bZ ^ a.cf);
        a.ad = (a.cf ^ a.ad);
        a.bn = (a.L & (a.bn ^ 0xFFFFFFFF));
        a.bn = (a.bM ^ a.bn);
        a.bo = (a.bn ^ a.bo);
        a.bn = (a.ah & a.bo);
        a.bn = (a.ax ^ a.bn);
        // ak absorbs bn. Nearly every term built from E, a and ac is now filtered through ~ak or
        // OR ak.
        a.ak = (a.bn ^ a.ak);
        a.bn = (a.ch & (a.ak ^ 0xFFFFFFFF));
        a.bn = (a.ao ^ a.bn);
        a.bn = (a.M & (a.bn ^ 0xFFFFFFFF));
        a.ao = (a.bq & (a.ak ^ 0xFFFFFFFF));
        a.ao = (a.bG ^ a.ao);
        a.aT = (a.aT & (a.ak ^ 0xFFFFFFFF));
        a.aT = (a.aN ^ a.aT);
        a.aT = (a.M & (a.aT ^ 0xFFFFFFFF));
        a.aJ = (a.aJ & (a.ak ^ 0xFFFFFFFF));
        a.aJ = (a.bq ^ a.aJ);
        a.aN = (a.ak & (a.bp ^ 0xFFFFFFFF));
        a.aN = (a.br ^ a.aN);
        a.bV = (a.bV & (a.ak ^ 0xFFFFFFFF));
        a.bV = (a.E ^ a.bV);
        a.aT = (a.bV ^ a.aT);
        a.aT |= a.U;
        a.bV = (a.bq & (a.ak ^ 0xFFFFFFFF));
        a.bV = (a.ch ^ a.bV);
        a.bV = (a.M & a.bV);
        a.bL = (a.ak | a.bL);
        a.bL = (a.az ^ a.bL);
        a.bV = (a.bL ^ a.bV);
        a.aT = (a.bV ^ a.aT);
        a.l = (a.aT ^ a.l);
        a.an = (a.an & (a.ak ^ 0xFFFFFFFF));
        a.an = (a.bY ^ a.an);
        // F absorbs an, and the next steps tabulate F against ad. With F=1100 and ad=1010 they
        // give an=F|ad=1110, aT=F&~ad=0100, bV=F&ad=1000, bL=ad&~F=0010, az=0100, bG=F^ad=0110 and
        // bM=0010.
        a.F = (a.an ^ a.F);
        a.an = (a.F | a.ad);
        a.aT = (a.an & (a.ad ^ 0xFFFFFFFF));
        a.bV = (a.ad & a.F);
        a.bL = (a.ad & (a.bV ^ 0xFFFFFFFF));
        a.az = (a.F & (a.ad ^ 0xFFFFFFFF));
        a.bG = (a.F ^ a.ad);
        a.bM = (a.ad & (a.F ^ 0xFFFFFFFF));
        a.aS = (a.aS & (a.ak ^ 0xFFFFFFFF));
        a.aS = (a.be ^ a.aS);
        a.be = (a.ak | a.ci);
        a.be = (a.bw ^ a.be);
        a.be = (a.M & (a.be ^ 0xFFFFFFFF));
        a.be = (a.aJ ^ a.be);
        a.aG = (a.ak | a.aG);
        a.aG = (a.bF ^ a.aG);
        // aG is XORed with bA while bA still holds its value from before bA is rebuilt from bj and
        // bK further down.
        a.aG ^= a.bA;
        a.bF = (a.ak & (a.a ^ 0xFFFFFFFF));
        a.bF = (a.ch ^ a.bF);
        a.bF = (a.M & a.bF);
        a.bF = (a.aN ^ a.bF);
        a.bF |= a.U;
        a.bF = (a.be ^ a.bF);
        a.j = (a.bF ^ a.j);
        a.cd = (a.cd & (a.ak ^ 0xFFFFFFFF));
        a.cd = (a.aD ^ a.cd);
        a.cd = (a.M & (a.cd ^ 0xFFFFFFFF));
        a.cd = (a.ao ^ a.cd);
        a.bc = (a.ak | a.bc);
        a.bc = (a.bp ^ a.bc);
        a.bn = (a.bc ^ a.bn);
        a.aB = (a.ak & (a.aB ^ 0xFFFFFFFF));
        a.aB = (a.bY ^ a.aB);
        a.B = (a.aB ^ a.B);
        a.aB = (a.a & (a.ak ^ 0xFFFFFFFF));
        a.aB = (a.bN ^ a.aB);
        a.aB = (a.M & (a.aB ^ 0xFFFFFFFF));
        a.bO = (a.bO & (a.ak ^ 0xFFFFFFFF));
        a.bO = (a.bR ^ a.bO);
        // P absorbs bO. bO, bR, bY, bp and ao all take H & P, and bN and bc take H & ~P.
        a.P = (a.bO ^ a.P);
        a.bO = (a.H & a.P);
        a.bR = (a.H & a.P);
        a.bN = (a.H & (a.P ^ 0xFFFFFFFF));
        a.bY = (a.H & a.P);
        a.bc = (a.H & (a.P ^ 0xFFFFFFFF));
        // (H & ~P) ^ P reduces to H | P. Later this bc is narrowed by ~d.
        a.bc = (a.P ^ a.bc);
        a.bp = (a.H & a.P);
        a.ao = (a.H & a.P);
        a.bq |= a.ak;
        a.bq = (a.aO ^ a.bq);
        a.aB = (a.bq ^ a.aB);
        a.aB &= (a.U ^ 0xFFFFFFFF);
        a.aB = (a.cd ^ a.aB);
        // aj absorbs aB, and aB is immediately reused to hold aj ^ F.
        a.aj = (a.aB ^ a.aj);
        a.aB = (a.aj ^ a.F);
        a.br |= a.ak;
        a.br = (a.ci ^ a.br);
        a.br = (a.M & (a.br ^ 0xFFFFFFFF));
        a.br = (a.aS ^ a.br);
        a.br |= a.U;
        a.br = (a.bn ^ a.br);
        // br ends as its chain XOR ah and then serves as a mask in the block driven by R.
        a.br = (a.br ^ a.ah);
        a.bo |= a.ah;
        a.bo = (a.ax ^ a.bo);
        // aa absorbs bo. The steps that follow build terms from aa, C, K and S, weighted by g and
        // ~ai.
        a.aa = (a.bo ^ a.aa);
        a.bo = (a.C | a.aa);
        a.bo = (a.K & (a.bo ^ 0xFFFFFFFF));
        a.bo = (a.aa ^ a.bo);
        // ax = aa & ~C, so bn = aa & ~ax reduces to aa & C. With aa=1110 and C=1010, ax is 0100
        // and bn is 1010.
        a.ax = (a.aa & (a.C ^ 0xFFFFFFFF));
        a.bn = (a.aa & (a.ax ^ 0xFFFFFFFF));
        a.aS = (a.S | a.bn);
        a.ci = (a.K & a.ax);
        a.ci = (a.ax ^ a.ci);
        a.bW = (a.ax ^ a.bW);
        a.bW &= (a.S ^ 0xFFFFFFFF);
        a.bW = (a.bt ^ a.bW);
        a.bW = (a.g & a.bW);
        a.cd = (a.K & a.ax);
        a.bz = (a.ax ^ a.bz);
        a.bW = (a.bz ^ a.bW);
        a.bW = (a.bW & (a.ai ^ 0xFFFFFFFF));
        a.bz = (a.K & (a.aa ^ 0xFFFFFFFF));
        a.aY = (a.aa ^ a.aY);
        a.aY &= (a.S ^ 0xFFFFFFFF);
        a.aY = (a.aa ^ a.aY);
        a.aY = (a.g & a.aY);
        a.aY = (a.bo ^ a.aY);
        a.aY |= a.ai;
        a.bo = (a.aa & (a.S ^ 0xFFFFFFFF));
        a.bo = (a.ci ^ a.bo);
        a.bo = (a.g & a.bo);
        a.bo = (a.bi ^ a.bo);
        a.bo |= a.ai;
        a.bi = (a.C & (a.aa ^ 0xFFFFFFFF));
        a.bq = (a.K & (a.bi ^ 0xFFFFFFFF));
        a.bq = (a.aa ^ a.bq);
        a.bq |= a.S;
        a.bq = (a.cd ^ a.bq);
        a.bq = (a.g & a.bq);
        a.cd = (a.K & (a.bi ^ 0xFFFFFFFF));
        a.cd = (a.cd & (a.S ^ 0xFFFFFFFF));
        a.aO = (a.bi & (a.S ^ 0xFFFFFFFF));
        a.bi = (a.K & a.bi);
        a.bi = (a.C ^ a.bi);
        a.bi &= a.S;
        a.bi = (a.g & (a.bi ^ 0xFFFFFFFF));
        a.aD = (a.C & a.aa);
        a.bF = (a.K & a.aD);
        a.bF = (a.aa ^ a.bF);
        a.bF = (a.bF & (a.S ^ 0xFFFFFFFF));
        a.bF = (a.ci ^ a.bF);
        a.bF = (a.g & (a.bF ^ 0xFFFFFFFF));
        a.aD ^= a.K;
        a.aD &= a.S;
        a.aD = (a.bt ^ a.aD);
        a.aD = (a.g & a.aD);
        a.bt = (a.C ^ a.aa);
        a.ci = (a.K & (a.bt ^ 0xFFFFFFFF));
        a.ci = (a.bn ^ a.ci);
        a.aS = (a.ci ^ a.aS);
        a.aD = (a.aS ^ a.aD);
        a.aS = (a.bt ^ a.K);
        a.ci = (a.aS ^ a.S);
        a.bi = (a.ci ^ a.bi);
        a.aY = (a.bi ^ a.aY);
        // d absorbs aY. bc and aY then take d into account right away, and the combinations with J
        // below depend on this new d.
        a.d = (a.aY ^ a.d);
        a.bc &= (a.d ^ 0xFFFFFFFF);
        a.aY = (a.d & a.H);
        a.bz = (a.bt ^ a.bz);
        a.cd = (a.bz ^ a.cd);
        a.bF = (a.cd ^ a.bF);
        a.bo = (a.bF ^ a.bo);
        // f absorbs bo. The steps that follow tabulate f against Z: bo=f^Z and bF=f|Z. cd and bz
        // both reduce to f & ~Z, bi=Z&f, and ci=Z&~(Z&f), which equals Z & ~f.
        a.f = (a.bo ^ a.f);
        a.bo = (a.f ^ a.Z);
        a.bF = (a.f | a.Z);
        a.cd = (a.bF & (a.Z ^ 0xFFFFFFFF));
        a.bz = (a.f & (a.Z ^ 0xFFFFFFFF));
        a.bi = (a.Z & a.f);
        a.ci = (a.Z & (a.bi ^ 0xFFFFFFFF));
        a.bn = (a.K & a.bt);
        a.bn = (a.ax ^ a.bn);
        a.aO = (a.bn ^ a.aO);
        a.bn = (a.g & a.aO);
        a.bn = (a.aO ^ a.bn);
        a.bn |= a.ai;
        a.bn = (a.aD ^ a.bn);
        // x absorbs bn. Only aB uses it immediately, and the N block uses it later.
        a.x = (a.bn ^ a.x);
        a.aB = (a.aB & (a.x ^ 0xFFFFFFFF));
        a.bn = (a.K & (a.bt ^ 0xFFFFFFFF));
        a.bn = (a.bt ^ a.bn);
        a.bn |= a.S;
        a.bn = (a.aS ^ a.bn);
        a.bq = (a.bn ^ a.bq);
        a.bW = (a.bq ^ a.bW);
        // r absorbs bW. Earlier in this call r fed av and bf, so those steps saw r as it was
        // before this update.
        a.r = (a.bW ^ a.r);
        a.bx = (a.L & (a.bx ^ 0xFFFFFFFF));
        a.bx = (a.aE ^ a.bx);
        a.bv = (a.bx ^ a.bv);
        // e absorbs bv. The steps that follow combine e with A, Q, ag and m to produce al, ab, J
        // and X.
        a.e = (a.bv ^ a.e);
        a.bT |= a.e;
        a.bT = (a.bX ^ a.bT);
        a.bT = (a.m & (a.bT ^ 0xFFFFFFFF));
        // bX = A & e, so bv = e & ~bX reduces to e & ~A.
        a.bX = (a.A & a.e);
        a.bv = (a.e & (a.bX ^ 0xFFFFFFFF));
        a.bx = (a.Q | a.bv);
        a.bx = (a.bX ^ a.bx);
        a.aE = (a.ag | a.bx);
        a.bW = (a.ag | a.bv);
        a.av = (a.bv ^ a.av);
        a.bv ^= a.Q;
        a.bq = (a.Q | a.bX);
        a.bq = (a.e ^ a.bq);
        a.aV = (a.bX ^ a.aV);
        a.aV |= a.ag;
        a.aV = (a.bq ^ a.aV);
        a.bq = (a.Q | a.bX);
        a.bq = (a.bX ^ a.bq);
        a.bq |= a.ag;
        a.bn = (a.Q | a.bX);
        a.aS = (a.aX & a.e);
        a.aS = (a.cc ^ a.aS);
        a.aS = (a.m & (a.aS ^ 0xFFFFFFFF));
        a.bt = (a.e & (a.Q ^ 0xFFFFFFFF));
        a.aD = (a.ag | a.bt);
        a.aD = (a.bv ^ a.aD);
        a.aX = (a.aX & (a.e ^ 0xFFFFFFFF));
        a.aX = (a.bH ^ a.aX);
        a.bT = (a.aX ^ a.bT);
        a.cc = (a.e | a.cc);
        a.cc = (a.bm ^ a.cc);
        a.bm = (a.A & (a.e ^ 0xFFFFFFFF));
        a.aZ = (a.e | a.aZ);
        a.aZ = (a.bQ ^ a.aZ);
        a.aS = (a.aZ ^ a.aS);
        a.bE &= a.e;
        a.bE = (a.bH ^ a.bE);
        a.bH = (a.A ^ a.e);
        a.bn = (a.bH ^ a.bn);
        a.bn = (a.bn & (a.ag ^ 0xFFFFFFFF));
        a.aZ = (a.bH & (a.Q ^ 0xFFFFFFFF));
        a.aX = (a.Q | a.bH);
        a.aX = (a.bm ^ a.aX);
        a.au = (a.aX ^ a.au);
        a.aX = (a.bH & (a.Q ^ 0xFFFFFFFF));
        a.aX = (a.A ^ a.aX);
        a.aU &= (a.e ^ 0xFFFFFFFF);
        a.aU = (a.bQ ^ a.aU);
        a.aU = (a.m & a.aU);
        a.aU = (a.cc ^ a.aU);
        a.cc = (a.ag & (a.aU ^ 0xFFFFFFFF));
        a.cc = (a.bT ^ a.cc);
        // al absorbs cc. The earlier steps that masked with ~al used its old value, and the N
        // block further down uses this new one.
        a.al = (a.cc ^ a.al);
        a.aU = (a.aU & (a.ag ^ 0xFFFFFFFF));
        a.aU = (a.bT ^ a.aU);
        // ab absorbs aU. aU, bT and cc each take ab | D, and cc then reduces to ab & ~D because
        // (ab | D) ^ D clears the bits of D.
        a.ab = (a.aU ^ a.ab);
        a.aU = (a.ab | a.D);
        a.bT = (a.ab | a.D);
        a.cc = (a.ab | a.D);
        a.cc = (a.D ^ a.cc);
        a.bQ = (a.D ^ a.ab);
        a.aW = (a.aW & (a.e ^ 0xFFFFFFFF));
        a.aW = (a.cg ^ a.aW);
        a.aW = (a.m & a.aW);
        a.aW = (a.bE ^ a.aW);
        a.bE = (a.ag | a.aW);
        a.bE = (a.aS ^ a.bE);
        // J absorbs bE. The next steps tabulate J against d: bE=d&~J, cg=d&~bE (which equals d &
        // J, like bm), bv=J&~d, aN=J^d and ch=J|d. Several of these are then masked by l.
        a.J = (a.bE ^ a.J);
        a.bE = (a.d & (a.J ^ 0xFFFFFFFF));
        a.cg = (a.d & (a.bE ^ 0xFFFFFFFF));
        a.bm = (a.J & a.d);
        a.bv = (a.J & (a.d ^ 0xFFFFFFFF));
        a.aO = (a.d | a.bv);
        a.ax = (a.bv & a.l);
        a.be = (a.bv & a.l);
        a.aN = (a.J ^ a.d);
        a.ch = (a.J | a.d);
        a.aJ = (a.l & (a.ch ^ 0xFFFFFFFF));
        a.bw = (a.l & (a.ch ^ 0xFFFFFFFF));
        a.cf = (a.ch & a.l);
        a.aW &= a.ag;
        a.aW = (a.aS ^ a.aW);
        // X absorbs aW, which is built from the m-weighted terms selected through ag.
        a.X = (a.aW ^ a.X);
        a.aW = (a.e & (a.Q ^ 0xFFFFFFFF));
        a.aW = (a.bH ^ a.aW);
        a.bq = (a.aW ^ a.bq);
        a.aW = (a.e & (a.A ^ 0xFFFFFFFF));
        a.aS = (a.aW & (a.Q ^ 0xFFFFFFFF));
        a.aS = (a.bX ^ a.aS);
        a.bZ = (a.aW & (a.Q ^ 0xFFFFFFFF));
        a.bZ = (a.aW ^ a.bZ);
        a.bn = (a.bZ ^ a.bn);
        a.aW = (a.aW & (a.Q ^ 0xFFFFFFFF));
        a.aW = (a.bH ^ a.aW);
        a.aE = (a.aW ^ a.aE);
        a.aW = (a.e & (a.Q ^ 0xFFFFFFFF));
        a.aW = (a.bX ^ a.aW);
        a.aW &= (a.ag ^ 0xFFFFFFFF);
        a.bX = (a.e | a.A);
        a.aW = (a.bX ^ a.aW);
        a.bH = (a.bX & (a.Q ^ 0xFFFFFFFF));
        a.bH = (a.bX ^ a.bH);
        a.bH = (a.ag & a.bH);
        a.bH = (a.bt ^ a.bH);
        a.bt = (a.Q | a.bX);
        a.bt = (a.bX ^ a.bt);
        a.bZ = (a.ag | a.bt);
        a.bZ = (a.bx ^ a.bZ);
        a.bW = (a.bt ^ a.bW);
        a.bx = (a.bt & a.ag);
        a.bC = (a.bX & (a.e ^ 0xFFFFFFFF));
        a.aH = (a.bC ^ a.aH);
        a.bx = (a.bC ^ a.bx);
        a.bC = (a.ag | a.bC);
        a.bC = (a.bt ^ a.bC);
        a.aZ = (a.bX ^ a.aZ);
        a.aZ = (a.ag | a.aZ);
        a.aZ = (a.av ^ a.aZ);
        a.aP = (a.L & (a.aP ^ 0xFFFFFFFF));
        a.aP = (a.aK ^ a.aP);
        a.aw = (a.aP ^ a.aw);
        // c absorbs aw. bA was masked by ~c earlier, using its value from before this update. The
        // block that follows tabulates c against A, O, y, G and k.
        a.c = (a.aw ^ a.c);
        a.aw = (a.A & (a.c ^ 0xFFFFFFFF));
        a.aw = (a.c ^ a.aw);
        a.aP = (a.c & (a.O ^ 0xFFFFFFFF));
        a.aK = (a.c ^ a.O);
        a.av = (a.c & (a.y ^ 0xFFFFFFFF));
        a.bX = (a.av & (a.O ^ 0xFFFFFFFF));
        a.bs = (a.av ^ a.bs);
        a.bs = (a.G & (a.bs ^ 0xFFFFFFFF));
        a.av = (a.c & (a.k ^ 0xFFFFFFFF));
        a.bt = (a.O | a.c);
        a.bI = (a.y & a.c);
        a.aL = (a.bI & (a.O ^ 0xFFFFFFFF));
        a.bX = (a.bI ^ a.bX);
        a.bX |= a.G;
        a.bt = (a.bI ^ a.bt);
        a.bt = (a.bt ^ a.G);
        a.bU = (a.c & (a.bI ^ 0xFFFFFFFF));
        a.bh = (a.O | a.bU);
        a.bg = (a.bh & (a.G ^ 0xFFFFFFFF));
        a.bh |= a.G;
        a.aP = (a.bU ^ a.aP);
        a.bd = (a.bI & (a.G ^ 0xFFFFFFFF));
        a.aA = (a.c & (a.G ^ 0xFFFFFFFF));
        a.bk = (a.y & (a.c ^ 0xFFFFFFFF));
        a.bl = (a.bk & (a.O ^ 0xFFFFFFFF));
        a.bB = (a.bk & (a.O ^ 0xFFFFFFFF));
        a.bB = (a.c ^ a.bB);
        a.bB = (a.G & a.bB);
        a.bB = (a.bU ^ a.bB);
        a.aR = (a.bk ^ a.aR);
        a.aR = (a.aR & (a.G ^ 0xFFFFFFFF));
        a.bk = (a.y | a.c);
        a.bl = (a.bk ^ a.bl);
        a.aA = (a.bl ^ a.aA);
        a.bl = (a.O | a.bk);
        a.bl = (a.bI ^ a.bl);
        a.bl |= a.G;
        a.bl = (a.bk ^ a.bl);
        a.bk = (a.O | a.bk);
        a.bs = (a.bk ^ a.bs);
        a.bd = (a.bk ^ a.bd);
        a.bk |= a.G;
        a.bI = (a.c & (a.O ^ 0xFFFFFFFF));
        a.ar = (a.bI & (a.G ^ 0xFFFFFFFF));
        a.ar = (a.aK ^ a.ar);
        a.aK = (a.y ^ a.c);
        a.as = (a.O | a.aK);
        a.as |= a.G;
        a.bP = (a.O | a.aK);
        a.bP = (a.c ^ a.bP);
        a.as = (a.bP ^ a.as);
        a.n = (a.aK ^ a.n);
        a.bk = (a.n ^ a.bk);
        a.n = (a.aK & (a.O ^ 0xFFFFFFFF));
        a.n = (a.G & a.n);
        a.n = (a.bI ^ a.n);
        a.ap = (a.aK ^ a.ap);
        a.aR = (a.ap ^ a.aR);
        a.aL = (a.aK ^ a.aL);
        a.bX = (a.aL ^ a.bX);
        a.aK = (a.aK ^ a.O);
        a.bg = (a.aK ^ a.bg);
        a.bj = (a.bj & (a.L ^ 0xFFFFFFFF));
        a.bj = (a.bD ^ a.bj);
        // bA is rebuilt as bK ^ (bj & ~bA). The earlier steps that ORed bA into s, ax and bo used
        // its old value.
        a.bA = (a.bj & (a.bA ^ 0xFFFFFFFF));
        a.bA = (a.bK ^ a.bA);
        a.bK = (a.ah & a.bA);
        a.bK = (a.s ^ a.bK);
        a.I = (a.bK ^ a.I);
        a.aZ = (a.I | a.aZ);
        a.aZ = (a.aH ^ a.aZ);
        a.bC = (a.bC & (a.I ^ 0xFFFFFFFF));
        a.bC = (a.bx ^ a.bC);
        a.bC = (a.Y & (a.bC ^ 0xFFFFFFFF));
        a.bx = (a.A & a.I);
        a.aH = (a.bx & (a.k ^ 0xFFFFFFFF));
        a.bK = (a.I | a.c);
        a.bj = (a.bK | a.k);
        a.bD = (a.bK & (a.c ^ 0xFFFFFFFF));
        a.aK = (a.A & (a.bD ^ 0xFFFFFFFF));
        a.aL = (a.A & (a.bD ^ 0xFFFFFFFF));
        a.bD = (a.A & (a.bD ^ 0xFFFFFFFF));
        a.bD = (a.c ^ a.bD);
        a.bD = (a.bD & (a.k ^ 0xFFFFFFFF));
        a.ap = (a.A & (a.bK ^ 0xFFFFFFFF));
        a.ap = (a.k | a.ap);
        a.bI = (a.c & a.I);
        a.aL = (a.bI ^ a.aL);
        a.bP = (a.aL & (a.k ^ 0xFFFFFFFF));
        a.cb = (a.c & (a.bI ^ 0xFFFFFFFF));
        a.at = (a.A & a.bI);
        a.at = (a.bI ^ a.at);
        a.bj = (a.at ^ a.bj);
        a.bW = (a.bW & (a.I ^ 0xFFFFFFFF));
        a.bW = (a.aD ^ a.bW);
        a.bW = (a.Y & (a.bW ^ 0xFFFFFFFF));
        a.bW = (a.aZ ^ a.bW);
        // V absorbs bW. The earlier masks by ~V and the OR into as used its previous value, and
        // the N block uses this new one.
        a.V = (a.bW ^ a.V);
        a.bW = (a.V & a.an);
        a.aX = (a.aX & (a.I ^ 0xFFFFFFFF));
        a.aX = (a.bH ^ a.aX);
        a.aX = (a.Y & (a.aX ^ 0xFFFFFFFF));
        a.bH = (a.I & (a.c ^ 0xFFFFFFFF));
        a.aZ = (a.A & a.bH);
        a.aZ = (a.bI ^ a.aZ);
        a.aH = (a.aZ ^ a.aH);
        a.aH = (a.aI & a.aH);
        a.aH = (a.bj ^ a.aH);
        a.aH = (a.aH & (a.bb ^ 0xFFFFFFFF));
        a.aZ = (a.aI & a.aZ);
        a.bj = (a.A & a.bH);
        a.bj = (a.bK ^ a.bj);
        a.bj |= a.k;
        a.bj = (a.aw ^ a.bj);
        a.bj = (a.aI & (a.bj ^ 0xFFFFFFFF));
        a.aS = (a.I | a.aS);
        a.aS = (a.bq ^ a.aS);
        a.aX = (a.aS ^ a.aX);
        // v absorbs aX. It is compared with f right away to form aS, aX and bq.
        a.v = (a.aX ^ a.v);
        a.aX = (a.f ^ a.v);
        a.aS = (a.D & (a.aX ^ 0xFFFFFFFF));
        a.aX = (a.D & (a.aX ^ 0xFFFFFFFF));
        a.bq = (a.v & (a.f ^ 0xFFFFFFFF));
        a.bq = (a.f ^ a.bq);
        a.aw = (a.A & (a.I ^ 0xFFFFFFFF));
        a.aw = (a.bI ^ a.aw);
        a.bP = (a.aw ^ a.bP);
        a.bP = (a.aI & (a.bP ^ 0xFFFFFFFF));
        a.aw = (a.A & (a.I ^ 0xFFFFFFFF));
        a.aw = (a.c ^ a.aw);
        a.aw &= (a.k ^ 0xFFFFFFFF);
        a.aw = (a.aL ^ a.aw);
        a.aw = (a.aI & a.aw);
        a.aL = (a.c & (a.I ^ 0xFFFFFFFF));
        a.bI = (a.A & a.aL);
        a.bI = (a.I ^ a.bI);
        a.bI |= a.k;
        a.bK = (a.aL ^ a.A);
        a.aD = (a.k & a.bK);
        a.aD = (a.bx ^ a.aD);
        a.aD = (a.aI & a.aD);
        a.bx = (a.bK & (a.k ^ 0xFFFFFFFF));
        a.av = (a.bK ^ a.av);
        a.aw = (a.av ^ a.aw);
        a.aw = (a.aw & (a.bb ^ 0xFFFFFFFF));
        a.aL = (a.A & a.aL);
        a.bI = (a.aL ^ a.bI);
        a.bI = (a.aI & a.bI);
        a.aL = (a.I ^ a.c);
        a.av = (a.A & (a.aL ^ 0xFFFFFFFF));
        a.av = (a.bH ^ a.av);
        a.av = (a.k & a.av);
        a.av = (a.at ^ a.av);
        a.av = (a.aI & (a.av ^ 0xFFFFFFFF));
        a.bx = (a.aL ^ a.bx);
        a.aD = (a.bx ^ a.aD);
        a.aD |= a.bb;
        a.bx = (a.aL ^ a.k);
        a.bP = (a.bx ^ a.bP);
        a.aw = (a.bP ^ a.aw);
        // N absorbs aw. The earlier steps read N with its old value, and from here N is combined
        // with F, V, al, aj, x and ad.
        a.N = (a.aw ^ a.N);
        a.aw = (a.N | a.F);
        a.aw = (a.aw & (a.V ^ 0xFFFFFFFF));
        a.bP = (a.F & (a.N ^ 0xFFFFFFFF));
        a.bW = (a.bP ^ a.bW);
        a.bW = (a.al & (a.bW ^ 0xFFFFFFFF));
        a.bP = (a.N | a.F);
        a.bP = (a.an ^ a.bP);
        a.bx = (a.bP & a.V);
        a.bP = (a.bP & a.V);
        a.at = (a.N | a.F);
        a.at = (a.bV ^ a.at);
        a.bH = (a.V & (a.at ^ 0xFFFFFFFF));
        a.bG = (a.N | a.bG);
        a.bG = (a.F ^ a.bG);
        a.by = (a.aj & (a.N ^ 0xFFFFFFFF));
        a.by = (a.aj ^ a.by);
        a.ce = (a.by & (a.F ^ 0xFFFFFFFF));
        a.aQ = (a.by & (a.x ^ 0xFFFFFFFF));
        a.aq = (a.an & (a.N ^ 0xFFFFFFFF));
        a.aq = (a.aT ^ a.aq);
        a.bP = (a.aq ^ a.bP);
        a.bP = (a.al & (a.bP ^ 0xFFFFFFFF));
        a.aq = (a.N | a.aj);
        a.aq = (a.aj ^ a.aq);
        a.ay = (a.aq & a.F);
        a.aq = (a.aq & a.F);
        a.am = (a.N | a.bL);
        a.aC = (a.V | a.am);
        a.aC = (a.at ^ a.aC);
        a.bW = (a.aC ^ a.bW);
        a.bx = (a.am ^ a.bx);
        a.bx = (a.al & (a.bx ^ 0xFFFFFFFF));
        a.bL = (a.N | a.bL);
        a.bL = (a.an ^ a.bL);
        a.bH = (a.bL ^ a.bH);
        a.am = (a.F & (a.N ^ 0xFFFFFFFF));
        a.am = (a.bM ^ a.am);
        a.am = (a.am & (a.V ^ 0xFFFFFFFF));
        a.am = (a.bL ^ a.am);
        a.am = (a.al & a.am);
        a.aC = (a.az & (a.N ^ 0xFFFFFFFF));
        a.aC = (a.ad ^ a.aC);
        a.aw = (a.aC ^ a.aw);
        a.bP = (a.aw ^ a.bP);
        a.aw = (a.az & (a.N ^ 0xFFFFFFFF));
        a.at = (a.N | a.aj);
        a.at = (a.F & (a.at ^ 0xFFFFFFFF));
        a.at = (a.x | a.at);
        a.bu = (a.N | a.an);
        a.ae = (a.N | a.aT);
        a.ae = (a.bV ^ a.ae);
        a.ae = (a.V & (a.ae ^ 0xFFFFFFFF));
        a.ae = (a.bu ^ a.ae);
        a.am = (a.ae ^ a.am);
        a.an = (a.an ^ a.N);
        a.an = (a.an & a.V);
        a.ae = (a.N | a.aT);
        a.ae = (a.aT ^ a.ae);
        a.an = (a.ae ^ a.an);
        a.an = (a.al & a.an);
        a.bu = (a.ae & (a.V ^ 0xFFFFFFFF));
        a.bu = (a.bL ^ a.bu);
        a.bx = (a.bu ^ a.bx);
        a.az = (a.az & (a.N ^ 0xFFFFFFFF));
        a.az = (a.bV ^ a.az);
        a.bV = (a.V & (a.az ^ 0xFFFFFFFF));
        a.bV = (a.bG ^ a.bV);
        a.bG = (a.N | a.ad);
        a.bG = (a.V & (a.bG ^ 0xFFFFFFFF));
        a.bG = (a.aC ^ a.bG);
        a.an = (a.bG ^ a.an);
        a.bG = (a.N | a.aj);
        a.aC = (a.V & (a.N ^ 0xFFFFFFFF));
        a.aC = (a.aw ^ a.aC);
        a.aC = (a.al & (a.aC ^ 0xFFFFFFFF));
        a.aC = (a.bV ^ a.aC);
        a.bV = (a.aj ^ a.N);
        a.ce = (a.bV ^ a.ce);
        a.ce = (a.x | a.ce);
        a.aT = (a.aT ^ a.N);
        a.aT = (a.aT & a.V);
        a.aT = (a.ae ^ a.aT);
        a.aT = (a.al & (a.aT ^ 0xFFFFFFFF));
        a.aT = (a.bH ^ a.aT);
        a.bH = (a.bM ^ a.N);
        a.bH = (a.V & (a.bH ^ 0xFFFFFFFF));
        a.bH = (a.az ^ a.bH);
        a.bH = (a.al & a.bH);
        a.bM = (a.bM & (a.N ^ 0xFFFFFFFF));
        a.bM = (a.F ^ a.bM);
        a.bM = (a.V & (a.bM ^ 0xFFFFFFFF));
        a.bH = (a.bM ^ a.bH);
        a.bM = (a.aj & (a.N ^ 0xFFFFFFFF));
        a.bM = (a.F | a.bM);
        a.bM = (a.bV ^ a.bM);
        a.bM = (a.x | a.bM);
        a.aK = (a.aL ^ a.aK);
        a.ap = (a.aK ^ a.ap);
        a.bj = (a.ap ^ a.bj);
        a.ap = (a.k & a.aL);
        a.ap = (a.bK ^ a.ap);
        a.bI = (a.ap ^ a.bI);
        a.aD = (a.bI ^ a.aD);
        // R absorbs aD. The block that follows tabulates R against f, Z, bi and bF and selects
        // with br, J and B to produce U, g and u.
        a.R = (a.aD ^ a.R);
        a.aD = (a.bF & (a.R ^ 0xFFFFFFFF));
        a.bI = (a.bF & (a.R ^ 0xFFFFFFFF));
        a.bI = (a.cd ^ a.bI);
        a.ap = (a.br & a.bI);
        a.bK = (a.bi & (a.R ^ 0xFFFFFFFF));
        a.bK = (a.br & a.bK);
        a.aK = (a.bz & (a.R ^ 0xFFFFFFFF));
        a.aK = (a.ci ^ a.aK);
        a.aK = (a.J & (a.aK ^ 0xFFFFFFFF));
        a.az = (a.R | a.f);
        a.az = (a.Z ^ a.az);
        a.az = (a.br & a.az);
        a.ae = (a.f & (a.R ^ 0xFFFFFFFF));
        a.ae = (a.Z ^ a.ae);
        a.aw = (a.f & (a.R ^ 0xFFFFFFFF));
        a.aw = (a.bF ^ a.aw);
        a.aw = (a.br & a.aw);
        a.bu = (a.f & (a.R ^ 0xFFFFFFFF));
        a.bu = (a.cd ^ a.bu);
        a.aw = (a.bu ^ a.aw);
        a.aw = (a.J & (a.aw ^ 0xFFFFFFFF));
        a.bu = (a.R | a.bi);
        a.bL = (a.br & (a.bu ^ 0xFFFFFFFF));
        a.ba = (a.bz ^ a.R);
        a.bK = (a.ba ^ a.bK);
        a.ba = (a.bF & (a.R ^ 0xFFFFFFFF));
        a.ba = (a.f ^ a.ba);
        a.ba |= a.br;
        a.ba = (a.ae ^ a.ba);
        a.bJ = (a.bo ^ a.R);
        a.bJ = (a.br & a.bJ);
        a.bJ = (a.aD ^ a.bJ);
        a.bJ = (a.J & (a.bJ ^ 0xFFFFFFFF));
        a.bJ = (a.ba ^ a.bJ);
        a.ba = (a.R | a.bo);
        a.ba = (a.br & a.ba);
        a.ba = (a.bI ^ a.ba);
        a.aK = (a.ba ^ a.aK);
        a.ba = (a.f & (a.R ^ 0xFFFFFFFF));
        a.ba = (a.bo ^ a.ba);
        a.ba = (a.br & (a.ba ^ 0xFFFFFFFF));
        a.bz = (a.bz & (a.R ^ 0xFFFFFFFF));
        a.bz = (a.bF ^ a.bz);
        a.bF = (a.R | a.f);
        a.bF = (a.bi ^ a.bF);
        a.bF |= a.br;
        a.bF = (a.bu ^ a.bF);
        a.bF = (a.J & a.bF);
        a.bF = (a.bK ^ a.bF);
        a.bF = (a.B & (a.bF ^ 0xFFFFFFFF));
        a.cd = (a.R | a.cd);
        a.cd = (a.bi ^ a.cd);
        a.ap = (a.cd ^ a.ap);
        a.cd = (a.ci ^ a.R);
        a.bK = (a.br & a.cd);
        a.bK = (a.ae ^ a.bK);
        a.ae = (a.cd ^ a.br);
        a.aw = (a.ae ^ a.aw);
        a.bF = (a.aw ^ a.bF);
        // bF is finished by XOR with aI, with no further masking.
        a.bF = (a.bF ^ a.aI);
        a.cd = (a.br & (a.cd ^ 0xFFFFFFFF));
        a.cd = (a.bz ^ a.cd);
        a.cd = (a.J & a.cd);
        a.cd = (a.ci ^ a.cd);
        a.cd = (a.B & (a.cd ^ 0xFFFFFFFF));
        a.ci = (a.f & (a.R ^ 0xFFFFFFFF));
        a.ci = (a.f ^ a.ci);
        a.ba = (a.ci ^ a.ba);
        a.ba = (a.J & (a.ba ^ 0xFFFFFFFF));
        a.ba = (a.ap ^ a.ba);
        a.cd = (a.ba ^ a.cd);
        // U absorbs cd. The earlier OR masks with U used its previous value.
        a.U = (a.cd ^ a.U);
        a.cd = (a.R | a.Z);
        a.cd = (a.bi ^ a.cd);
        a.az = (a.cd ^ a.az);
        a.az = (a.J & (a.az ^ 0xFFFFFFFF));
        a.az = (a.bK ^ a.az);
        a.az = (a.az & a.B);
        a.az = (a.bJ ^ a.az);
        // g absorbs az. g gated many steps above, and those steps all used its value from before
        // this update.
        a.g = (a.az ^ a.g);
        a.az = (a.R | a.f);
        a.bL = (a.az ^ a.bL);
        a.bo = (a.bo & (a.R ^ 0xFFFFFFFF));
        a.bo = (a.J & a.bo);
        a.bo = (a.bL ^ a.bo);
        a.bo = (a.B & a.bo);
        a.bo = (a.aK ^ a.bo);
        a.u = (a.bo ^ a.u);
        a.aL = (a.A & a.aL);
        a.aL = (a.cb ^ a.aL);
        a.aZ = (a.aL ^ a.aZ);
        a.aZ |= a.bb;
        a.aZ = (a.bj ^ a.aZ);
        // T absorbs aZ. The last steps combine T with ab and D.
        a.T = (a.aZ ^ a.T);
        a.aZ = (a.T | a.D);
        // bj = (ab | T | D) ^ D reduces to (ab | T) & ~D. With ab=0001, T=0100 and D=0110, the OR
        // gives 0111 and XOR with D leaves 0001.
        a.bj = (a.ab | a.aZ);
        a.bj = (a.D ^ a.bj);
        // (ab | T) ^ T reduces to ab & ~T. The next step forms the mirror term T & ~ab.
        a.aL = (a.ab | a.T);
        a.aL = (a.T ^ a.aL);
        a.cb = (a.T & (a.ab ^ 0xFFFFFFFF));
    }
}
