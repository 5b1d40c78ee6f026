// Seed data for the local test server: wipes every class and file, then stores posters, categories, versions, packs, skins, servers and recommended apps.
'use strict';
const fs = require('fs');
const path = require('path');
const cfg = require('./config');
const media = require('./media');

const VERSIONS = ['all versions', '1.16', '1.17', '1.18', '1.19', '1.20', '1.21'];
const SORTS = ['newest', 'popular', 'most viewed', 'a-z'];
const TABS = {
  Maps: ['adventure', 'survival', 'parkour', 'puzzle', 'creation'],
  Mods: ['weapons', 'vehicles', 'furniture', 'tools'],
  Addons: ['mobs', 'items', 'blocks'],
  Server: ['survival', 'minigames', 'pvp', 'skyblock'],
  Textures: ['realistic', 'pvp', 'cartoon'],
  Skin: ['boys', 'girls', 'mobs', 'heroes'],
};
const PACKS = { Maps: [25, 'Map', '.mcworld'], Mods: [8, 'Mod', '.mcpack'], Addons: [6, 'Addon', '.mcaddon'], Textures: [6, 'Texture Pack', '.mcpack'] };
const WORDS = ['Frozen', 'Sky', 'Lava', 'Jungle', 'Desert', 'Ocean', 'Crystal', 'Shadow', 'Golden', 'Redstone'];
const COLOURS = [[220, 80, 70], [70, 160, 90], [60, 110, 200], [230, 180, 60], [150, 90, 190], [60, 180, 190]];
const SYSTEM = ['_User', '_Session', '_Installation', '_Role', '_Audience', '_JobStatus', '_PushStatus', '_Hooks', '_GlobalConfig', '_GraphQLConfig', '_JobSchedule', '_Idempotency'];

async function api(method, route, body, contentType = 'application/json') {
  const res = await fetch(cfg.serverURL + route, {
    method,
    headers: { 'X-Parse-Application-Id': cfg.appId, 'X-Parse-Master-Key': cfg.masterKey, 'Content-Type': contentType },
    body: body === undefined ? undefined : contentType === 'application/json' ? JSON.stringify(body) : body,
  });
  const json = await res.json();
  if (!res.ok) throw new Error(`${method} ${route}: ${res.status} ${JSON.stringify(json)}`);
  return json;
}

async function wipe() {
  const { results } = await api('GET', '/schemas');
  for (const { className } of results) {
    await api('DELETE', `/purge/${className}`);
    if (!SYSTEM.includes(className)) await api('DELETE', `/schemas/${className}`);
  }
  fs.rmSync(path.join(cfg.dataDir, 'files'), { recursive: true, force: true });
  fs.mkdirSync(path.join(cfg.dataDir, 'files'), { recursive: true });
}

async function upload(name, data, type) {
  const f = await api('POST', `/files/${name}`, data, type);
  return { __type: 'File', name: f.name, url: f.url };
}

const create = (className, fields) => api('POST', `/classes/${className}`, fields);
const pick = (list, i) => list[i % list.length];
const tagsFor = (type, i) => [...new Set([pick(TABS[type], i), pick(TABS[type], i + 1 + Math.floor(i / TABS[type].length))])];
const counts = (i) => ({ downloads: (i * 37) % 101 * 13, views: (i * 53) % 97 * 29 + i });

async function seed() {
  await wipe();
  const png = (name, w, h, c) => upload(name, media.solidPng(w, h, c), 'image/png');
  const images = [], skins = [], banners = [];
  for (let i = 0; i < COLOURS.length; i++) {
    images.push(await png(`image${i}.png`, 320, 180, COLOURS[i]));
    skins.push(await upload(`skin${i}.png`, media.skinPng(COLOURS[i], pick(COLOURS, i + 2)), 'image/png'));
    banners.push(await png(`server${i}.png`, 468, 60, COLOURS[i]));
  }
  const n = {};

  await create('MCPE_Versions', { versions: VERSIONS });
  for (const type of Object.keys(TABS)) {
    await create('Categories', { type, categories: ['all types', ...TABS[type]], names: SORTS });
  }

  const firstOf = {};
  for (const [type, [count, noun, ext]] of Object.entries(PACKS)) {
    const pack = media.zip({
      'manifest.json': JSON.stringify({ format_version: 2, header: { name: `${noun} sample`, uuid: '00000000-0000-4000-8000-000000000001', version: [1, 0, 0] } }),
      'pack_icon.png': media.solidPng(16, 16, COLOURS[0]),
    });
    const file = (await upload(`${type.toLowerCase()}-sample${ext}`, pack, 'application/zip')).url;
    for (let i = 0; i < count; i++) {
      const v = 1 + (i % 5);
      const o = await create(type, {
        name: `${pick(WORDS, i)} ${noun} ${i + 1}`,
        description: `A sample ${noun.toLowerCase()} for local testing, number ${i + 1}.`,
        creator: i % 2 ? `Creator: Builder${i}` : `Builder${i}`,
        file,
        images: [0, 1, 2].slice(0, 2 + (i % 2)).map((k) => images[(i + k) % images.length].url),
        tag: tagsFor(type, i),
        version: VERSIONS.slice(v, v + 2),
        ...counts(i),
      });
      firstOf[type] = firstOf[type] || o.objectId;
    }
    n[type] = count;
  }

  for (let i = 0; i < 24; i++) {
    const s = pick(skins, i);
    const o = await create('Skin', {
      name: `${pick(WORDS, i)} Skin ${i + 1}`, title: `${pick(WORDS, i)} Skin ${i + 1}`,
      description: `A sample 64x64 skin, number ${i + 1}.`, creator: `Painter${i}`,
      url: s.url, file: s.url, tag: tagsFor('Skin', i), ...counts(i),
    });
    firstOf.Skin = firstOf.Skin || o.objectId;
  }
  n.Skin = 24;

  const countries = ['US', 'Germany', 'GB', 'Japan', 'BR', 'France'];
  for (let i = 0; i < 6; i++) {
    const o = await create('Server', {
      name: `${pick(WORDS, i)} Craft`, description: `Sample server ${i + 1}; nothing listens at its address.`,
      address: `mc${i + 1}.example.org:${19132 + i}`, banner: pick(banners, i).url, country: countries[i],
      currentPlayers: i * 7, maxPlayers: 50 + i * 10, status: i % 3 !== 2,
      version: VERSIONS[2 + (i % 5)], tag: tagsFor('Server', i), creator: `Host${i}`, ...counts(i),
    });
    firstOf.Server = firstOf.Server || o.objectId;
  }
  n.Server = 6;

  const apps = [['Block Builder', 'com.example.blockbuilder'], ['Pixel Painter', 'com.example.pixelpainter'],
    ['Craft Guide', 'com.example.craftguide'], ['Local Page', `http://127.0.0.1:${cfg.port}/`]];
  for (let i = 0; i < apps.length; i++) {
    await create('RecommendedApps', {
      name: apps[i][0], appId: apps[i][1], description: `Recommended app ${i + 1} (sample).`, creator: 'Example Studio',
      nativeBanner: await png(`native${i}.png`, 600, 314, pick(COLOURS, i + 3)),
      squareBanner: await png(`square${i}.png`, 192, 192, pick(COLOURS, i + 4)),
      views: 0, clicks: 0,
    });
  }
  n.RecommendedApps = apps.length;

  const posters = [
    ['Visit the site', 'Url', `http://127.0.0.1:${cfg.port}/`],
    ['', 'App', 'com.mojang.minecraftpe'],
    ['Map of the week', 'Maps', firstOf.Maps],
    ['New skin', 'Skin', firstOf.Skin],
    ['Join a server', 'Server', firstOf.Server],
  ];
  for (let i = 0; i < posters.length; i++) {
    const [name, type, posterId] = posters[i];
    await create('PostersModsInstaller', {
      name, type, posterId, position: i + 1, views: 0, clicks: 0,
      banner: await png(`poster${i}.png`, 640, 300, pick(COLOURS, i)),
    });
  }
  n.PostersModsInstaller = posters.length;
  n.Categories = Object.keys(TABS).length;
  n.MCPE_Versions = 1;
  return n;
}

module.exports = { seed };

if (require.main === module) {
  seed().then((n) => console.log('seeded', JSON.stringify(n)), (err) => { console.error(err); process.exit(1); });
}
